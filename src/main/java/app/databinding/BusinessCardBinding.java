/*
 * Abstract data-binding base for a business-card layout of two text views, an EditText and an
 * image view, all kept in public final fields and set once by the constructor. The @Bindable
 * mBusinessCard holds the BusinessCardVO for subclasses to bind, and this class declares no setter
 * for it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.level.vo.BusinessCardVO;

public abstract class BusinessCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final EditText input;
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected BusinessCardVO mBusinessCard;
    protected BusinessCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , EditText input
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.input = input;
        this.imageView = imageView;
    }
}
