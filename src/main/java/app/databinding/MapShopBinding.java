/*
 * Concrete binding for a map card layout with a map view, toolbar, bottom card, shop name and
 * address texts, an icon and an action button. It resolves the inflated views into an array, hands
 * them to MapCardBinding and wires the icon and the action button to one bindable click handler.
 * Each listener is a PositionClickListener built with this binding and a source id: 1 for the
 * icon, 2 for the button, matching the cases in onClick. Changes are tracked in dirtyFlags under
 * the binding's lock; setters and invalidateAll set bits and request a rebind, and executeBindings
 * later clears them and applies only what the bits ask for.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;

/**
 * @see MapCardBinding
 */
public class MapShopBinding extends MapCardBinding implements app.ui.click.PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are not listed, and the
     * constructor reads them as the root layout, the icon and the action button.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.torberia.ar.R.id.map, 3);
        viewIdMap.put(com.torberia.ar.R.id.toolbar, 4);
        viewIdMap.put(com.torberia.ar.R.id.bottom_view, 5);
        viewIdMap.put(com.torberia.ar.R.id.shop_name, 6);
        viewIdMap.put(com.torberia.ar.R.id.shop_addr, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Listener carrying source id 1, attached to the icon.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Listener carrying source id 2, attached to the action button.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    /**
     * Bit 0x1 marks a click-handler change and bit 0x2 a full invalidation; starting at -1 sets
     * every bit, so hasPendingBindings is true until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long dirtyFlags = -1;

    public MapShopBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, 0 to 7, covering every view this class or its parent
        // refers to.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private MapShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; each cast slot must line up with the parent constructor's
        // parameter order, since a wrong type throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // The views found without an id entry have their tags cleared once mapped.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);

        // Tags the root view with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        clickListener1 = new app.ui.click.PositionClickListener(this, 1);
        clickListener2 = new app.ui.click.PositionClickListener(this, 2);
        // Runs last so both listeners already exist when the scheduled rebind attaches them.
        invalidateAll();
    }


    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Only 0x1 is set, which executeBindings does not test: the attached listeners read
            // the handler at click time, so no view update is needed.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets fresh bits
            // and is applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation attaches the listeners; e.g. 0x1 from setClickHandler gives 0x1
        // & 0x2 = 0 and nothing changes, while 0x2 from invalidateAll attaches both.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(clickListener1);
            this.actionButton.setOnClickListener(clickListener2);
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
        // No observable fields are registered (count 0), so a field change never triggers a
        // rebind.
        return false;
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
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
