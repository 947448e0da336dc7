/*
 * Abstract holder for the views of a list's network-state row. The constructor stores the four
 * views that a generated subclass looks up, and that subclass implements setVo, which supplies the
 * NetworkStateVO kept in mVo for binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.vo.NetworkStateVO;

/**
 * item_network_state: the row a list shows when loading failed, with an icon, the message, its
 * detail and a retry button.
 */
public abstract class NetworkStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final MaterialButton retryView;
    @Bindable
    protected NetworkStateVO mVo;

    protected NetworkStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView textView, TextView descView, MaterialButton retryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
        this.descView = descView;
        this.retryView = retryView;
    }

    public abstract void setVo(@Nullable NetworkStateVO vo);
}
