/*
 * Binds a ShopTimeListViewModel to a row of three selectable entries, each with a name text, a
 * container layout and an indicator icon. Changes to the model set dirty bits, one per getter, and
 * executeBindings then reads only the getters whose bit is set. For each name, a non-null value
 * decides the container's flag passed to setGoneUnlessBoolean and is written into its text view.
 * getActiveTab picks which icon gets true and which text view is selected. The dirty mask is read
 * and written only under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;

public class TabRecyclerBinding extends ShopItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayoutsStatic = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIdsStatic = new android.util.SparseIntArray();

    static {
        // The bindings array has 12 slots. Slots 10 and 11 are found by these ids, and slots 0 to
        // 9 are tagged views handled in the private constructor.
        viewsWithIdsStatic.put(R.id.tab, 10);
        viewsWithIdsStatic.put(R.id.recycler_view, 11);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * These four views are held here rather than in the superclass: the root at slot 0 and icons
     * at slots 2, 5 and 8.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView leftIcon;

    @NonNull
    private final ImageView centerIcon;

    @NonNull
    private final ImageView rightIcon;

    /**
     * The 12 passed to mapBindings must match the highest slot index used, 11, plus one.
     */
    public TabRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, includedLayoutsStatic, viewsWithIdsStatic));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets new bits for the next pass rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults are used when shopItem is null. The active tab stays 0, so leftIcon gets
        // true and emptyView is selected, while every name is null, so each container receives
        // false.
        boolean shopItemActiveTabEqualsTab2 = false;
        java.lang.String shopItemNightName = null;
        int shopItemActiveTab = 0;
        java.lang.String shopItemMorningName = null;
        boolean shopItemActiveTabEqualsTab0 = false;
        boolean shopItemNightNameNonNull = false;
        boolean shopItemMorningNameNonNull = false;
        boolean shopItemActiveTabEqualsTab1 = false;
        java.lang.String shopItemAfternoonName = null;
        boolean shopItemAfternoonNameNonNull = false;
        com.torberia.ar.modules.shop.ShopTimeListViewModel shopItem = this.mShopItem;

        // 0x7d is the union of the four masks below, so no getter is called when none of their
        // bits is set.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x49 is 0x40 | 0x8 | 0x1, meaning invalidateAll, a new model, or field id 93. For
            // example, activeTab 1 makes only the ==1 flag true. Any value outside 0 to 2 makes
            // all three flags false.
            if ((dirtyFlags & 0x49L) != 0) {

                if (shopItem != null) {
                    // read shopItem.activeTab
                    shopItemActiveTab = shopItem.getActiveTab();
                }


                // read shopItem.activeTab == 2
                shopItemActiveTabEqualsTab2 = (shopItemActiveTab) == (2);
                // read shopItem.activeTab == 0
                shopItemActiveTabEqualsTab0 = (shopItemActiveTab) == (0);
                // read shopItem.activeTab == 1
                shopItemActiveTabEqualsTab1 = (shopItemActiveTab) == (1);
            }
            // 0x61 is 0x40 | 0x20 | 0x1, meaning invalidateAll, a new model, or field id 58.
            if ((dirtyFlags & 0x61L) != 0) {

                if (shopItem != null) {
                    // read shopItem.nightName
                    shopItemNightName = shopItem.getNightName();
                }

                // read shopItem.nightName != null
                shopItemNightNameNonNull = (shopItemNightName) != (null);
            }
            // 0x45 is 0x40 | 0x4 | 0x1, meaning invalidateAll, a new model, or field id 56.
            if ((dirtyFlags & 0x45L) != 0) {

                if (shopItem != null) {
                    // read shopItem.morningName
                    shopItemMorningName = shopItem.getMorningName();
                }

                // read shopItem.morningName != null
                shopItemMorningNameNonNull = (shopItemMorningName) != (null);
            }
            // 0x51 is 0x40 | 0x10 | 0x1, meaning invalidateAll, a new model, or field id 3.
            if ((dirtyFlags & 0x51L) != 0) {

                if (shopItem != null) {
                    // read shopItem.afternoonName
                    shopItemAfternoonName = shopItem.getAfternoonName();
                }


                // read shopItem.afternoonName != null
                shopItemAfternoonNameNonNull = (shopItemAfternoonName) != (null);
            }
        }
        // The afternoon name drives contentLayout and titleView. Both use the same mask as the
        // read, so they update only when the value was reread.
        if ((dirtyFlags & 0x51L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.contentLayout, shopItemAfternoonNameNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shopItemAfternoonName);
        }
        // Each comparison feeds one icon's flag and one text view's selected state: 0 goes to
        // leftIcon and emptyView, 1 to centerIcon and titleView, and 2 to rightIcon and countView.
        if ((dirtyFlags & 0x49L) != 0) {

            this.titleView.setSelected(shopItemActiveTabEqualsTab1);
            BindingAdapters.setGoneUnlessBoolean(this.leftIcon, shopItemActiveTabEqualsTab0);
            BindingAdapters.setGoneUnlessBoolean(this.centerIcon, shopItemActiveTabEqualsTab1);
            BindingAdapters.setGoneUnlessBoolean(this.rightIcon, shopItemActiveTabEqualsTab2);
            this.countView.setSelected(shopItemActiveTabEqualsTab2);
            this.emptyView.setSelected(shopItemActiveTabEqualsTab0);
        }
        // The morning name sets the flag for footerLayout and the text of emptyView.
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.footerLayout, shopItemMorningNameNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, shopItemMorningName);
        }
        // The night name sets the flag for actionLayout and the text of countView.
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.actionLayout, shopItemNightNameNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, shopItemNightName);
        }
    }

    /**
     * Returns true while any dirty bit is still set, which is from a change or invalidateAll until
     * executeBindings clears the mask.
     */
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
            // 0x40 is part of every mask in executeBindings, so all blocks run
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The model registered at local field 0 in setShopItem is the only observable, so any
        // other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((com.torberia.ar.modules.shop.ShopTimeListViewModel) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which is in every mask, so all four reads rerun. Ids 56, 93, 3 and 58
     * each set the bit of exactly one getter. Any other id returns false, and no rebind is
     * requested.
     */
    private boolean onViewModelFieldChange(com.torberia.ar.modules.shop.ShopTimeListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 61 goes to setClickListener and id 130 to setShopItem, each with an unchecked cast. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setShopItem((com.torberia.ar.modules.shop.ShopTimeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves property observation to the new model, and a null model
     * stops it. Setting 0x1 makes the next pass reread every getter.
     */
    @Override
    public void setShopItem(@Nullable com.torberia.ar.modules.shop.ShopTimeListViewModel shopItem) {
        updateRegistration(0, shopItem);
        this.mShopItem = shopItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The change is announced under BR.viewModel before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {

    }

    /**
     * Passes slots 4, 6, 1, 7, 9, 11, 3 and 10 to ShopItemBinding4 with one local field for the
     * observed model. It then takes the root and three icons for its own fields and clears the
     * tags of every view it binds.
     */
    private TabRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.centerIcon = (android.widget.ImageView) bindings[5];
        this.centerIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[8];
        this.rightIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.countView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Sets 0x40 and schedules the first pass, which runs every branch of executeBindings.
        invalidateAll();
    }
}
