/*
 * Concrete binding for a layout with a toolbar, an icon, a description, a QR image, a note and two
 * buttons. It resolves the inflated views, passes them to ButtonBarBinding and routes both buttons
 * to one bindable click handler. Two PositionClickListener instances carry source ids 1 and 2 and
 * are attached to the primary and secondary buttons on a full rebind; onViewClick maps those ids
 * back to the stored handler. State changes go through dirtyFlags under the binding's lock and are
 * applied by executeBindings after requestRebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;

/**
 * @see ButtonBarBinding
 */
public class ShopQrBinding extends ButtonBarBinding implements app.ui.click.PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for slots 3 to 7; slot 0 is the root layout and slots 1 and 2 are the two buttons, whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.torberia.ar.R.id.toolbar, 3);
        viewIdMap.put(com.torberia.ar.R.id.icon, 4);
        viewIdMap.put(com.torberia.ar.R.id.desc, 5);
        viewIdMap.put(com.torberia.ar.R.id.qrCode, 6);
        viewIdMap.put(com.torberia.ar.R.id.note, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Source id 1, set on the primary button.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Source id 2, set on the secondary button.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    /**
     * 0x1 tracks the click handler and 0x2 a full invalidation; the initial -1 counts as pending
     * until the constructor sets 0x2.
     */
    private long dirtyFlags = -1;

    public ShopQrBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the two buttons and the five id-mapped views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ShopQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ButtonBarBinding's constructor parameter order, so swapping slots assigns
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);

        setRootTag(root);
        // listeners
        clickListener1 = new app.ui.click.PositionClickListener(this, 1);
        clickListener2 = new app.ui.click.PositionClickListener(this, 2);
        // Called after both listeners exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }


    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // A handler change needs no view update because the buttons' listeners read
            // this.clickHandler on each click, and executeBindings ignores 0x1.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The constructor leaves 0x2, so the first pass attaches clickListener1 to the primary
        // button and clickListener2 to the secondary one; a later setClickHandler leaves 0x1 and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(clickListener1);
            this.secondaryButton.setOnClickListener(clickListener2);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (count 0), there is nothing to react to.
        return false;
    }


    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {



                    clickHandler.onClick(view);
                    break;
                }
                case 2: {



                    clickHandler.onClick(view);
                    break;
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
