/*
 * Binds the not-logged-in view to a MineNoLoginVO: setUser stores the object and marks it dirty,
 * and executeBindings copies its login description into the description text and its login text
 * into the login button. Bit 0x1 records a new user and 0x2 a full rebind from invalidateAll, and
 * both are handled by the same 0x3 mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.vo.MineNoLoginVO;

public class MineNoLoginBinding2 extends MineNoLoginBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts viewIds = null;
    /**
     * includes is the id map passed as the last argument to mapBindings and puts icon_no_login in
     * slot 3; viewIds is the null included-layouts argument.
     */
    @Nullable
    private static final SparseIntArray includes = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descText;
    private long dirtyFlags = -1;

    static {
        includes.put(R.id.icon_no_login, 3);
    }

    public MineNoLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root, 1 the description text, 2 the
        // login button and 3 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds, includes));
    }

    private MineNoLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (MaterialButton) bindings[2]
        );
        this.loginButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setUser((MineNoLoginVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable MineNoLoginVO user) {
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String loginTextUser = null;
        java.lang.String loginDescUser = null;
        MineNoLoginVO user = this.user;

        // Both strings start as null, so with no user set the button and description text are set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.loginDesc
                    loginDescUser = user.getLoginDesc();
                    // read user.loginText
                    loginTextUser = user.getLoginText();
                }
        }
        // Same 0x3 test as the reads, so the views are written in exactly the passes that read the
        // user.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.loginButton, loginTextUser);

            TextViewBindingAdapter.setText(this.descText, loginDescUser);

        }
    }

}
