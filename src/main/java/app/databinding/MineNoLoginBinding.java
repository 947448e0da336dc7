/*
 * Binding holder for a layout with an avatar and a login button, plus a bindable MineNoLoginVO
 * that subclasses receive through setUser; only the login button is exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.mine.vo.MineNoLoginVO;

public abstract class MineNoLoginBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton loginButton;
    @Bindable
    protected MineNoLoginVO user;

    /**
     * The avatar is received but not stored.
     */
    protected MineNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatar
            , MaterialButton loginButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
    }

    /**
     * Declared nullable, so an implementation must accept a null user.
     */
    public abstract void setUser(@Nullable MineNoLoginVO user);
}
