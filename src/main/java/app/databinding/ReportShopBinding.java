/*
 * Holds the shop image and shop name views of a report row, together with a ReportShopVO variable
 * marked bindable for the row's data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.selftest.vo.ReportShopVO;

public abstract class ReportShopBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  @Bindable
  protected ReportShopVO mReportShop;

  protected ReportShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shopImage, View shopTopLine, View shopBottomLine, TextView shopNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
  }
}
