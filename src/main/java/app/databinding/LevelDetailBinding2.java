package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.modules.level.WithdrawViewModel;

/**
 * Binding for a form with a withdraw view model and a click listener as variables.
 */
public abstract class LevelDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView statusText;
    @Bindable
    protected WithdrawViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Several arguments are accepted but not stored, including the input layout, dividers, the
     * amount image and the detail text.
     */
    protected LevelDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText2, TextInputEditText inputEdit2, TextInputLayout inputLayout, MaterialButton saveButton2, TextView phoneText2, ShapeableImageView amountDivider, View amountDivider2, TextView emailText2, ImageView amountText, TextView detailText, TextView phoneText3, Toolbar toolbar, TextView emailText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText2;
        this.inputEdit = inputEdit2;
        this.saveButton = saveButton2;
        this.phoneText = phoneText2;
        this.emailText = emailText2;
        // The status field takes the last text view argument, not the second email argument.
        this.statusText = emailText3;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable WithdrawViewModel withdrawViewModel);
}
