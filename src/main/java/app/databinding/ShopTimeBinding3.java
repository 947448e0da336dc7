/*
 * Concrete binding for a layout with a toolbar, a close icon, a label, tabs, a view pager, name,
 * amount and coupon texts, and an action button. It hands the inflated views to ShopTimeBinding2
 * and binds one variable, a ShopTime, whose only effect is to enable the action button when it is
 * non-null. setShopTime marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings reacts
 * to either bit by updating the button's enabled state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ShopTime;

/**
 * @see ShopTimeBinding2
 */
public class ShopTimeBinding3 extends ShopTimeBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for slots 2 to 10; slot 0 is the root and slot 1 is the action button, which has no id
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.torberia.ar.R.id.toolbar, 2);
        viewIdMap.put(com.torberia.ar.R.id.close, 3);
        viewIdMap.put(com.torberia.ar.R.id.label, 4);
        viewIdMap.put(com.torberia.ar.R.id.view_pager, 5);
        viewIdMap.put(com.torberia.ar.R.id.tabs, 6);
        viewIdMap.put(com.torberia.ar.R.id.select_time, 7);
        viewIdMap.put(com.torberia.ar.R.id.name, 8);
        viewIdMap.put(com.torberia.ar.R.id.amount, 9);
        viewIdMap.put(com.torberia.ar.R.id.coupon, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * 0x1 means the shop time changed and 0x2 a full invalidation; -1 keeps bindings pending until
     * the constructor sets 0x2.
     */
    private long dirtyFlags = -1;

    public ShopTimeBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ShopTimeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow ShopTimeBinding2's constructor parameters; the action button
        // comes from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // The 0x2 set here makes the first pass disable the button, because no shop time is set
        // yet.
        invalidateAll();
    }


    @Override
    public void setShopTime(@Nullable ShopTime shopTime) {
        // Stored before flagging, so the next executeBindings reads the new value.
        this.shopTime = shopTime;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers of BR.data are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Always null, so the comparison below is a plain null check on shopTime.
        ShopTime shopTimeJavaLangObjectNull = null;

        // Read after the flags snapshot; a value set meanwhile is used now and its new 0x1 bit
        // causes one more pass.
        ShopTime shopTime = this.shopTime;
        boolean shopTimeShopTimeNullCom = false;

        // 0x3 covers both bits: 0x2 from invalidateAll or 0x1 from setShopTime each give a nonzero
        // result, so the null check runs, while flags of 0 skip it and the button keeps its state.
        if ((dirtyFlags & 0x3L) != 0) {


            shopTimeShopTimeNullCom = (shopTime) != (shopTimeJavaLangObjectNull);

        }
        // For example, setShopTime(t) enables the button, and a later setShopTime(null) sets 0x1
        // again and disables it.
        if ((dirtyFlags & 0x3L) != 0) {
            // the button is only usable once a shop time is set
            this.actionButton.setEnabled(shopTimeShopTimeNullCom);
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
        // No observable fields, so changes inside a ShopTime object are not tracked; only a new
        // setShopTime call updates the button.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setShopTime((ShopTime) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
