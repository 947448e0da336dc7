/*
 * Binds a ProductSpecNumVO into a quantity row made of a minus image, a plus image and an editable
 * quantity field. These views are exposed as final fields so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.product.vo.ProductSpecNumVO;

public abstract class SpecNumBinding extends ViewDataBinding {
  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @Bindable
  protected ProductSpecNumVO specNum;

  /**
   * lessImage becomes minusImage, addImage becomes plusImage and input becomes quantityInput. The
   * assignments follow argument position, so keep the order in step with the callers.
   */
  protected SpecNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lessImage, ImageView addImage, TextView titleText, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusImage = lessImage;
    this.plusImage = addImage;
    this.quantityInput = input;
  }

  public abstract void setSpecNum(@Nullable ProductSpecNumVO specNum);
}
