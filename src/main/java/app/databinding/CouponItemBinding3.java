/*
 * Binds a coupon list item from three variables: a product-mode flag, a Coupon and an
 * ItemClickListener. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits under the object lock and updates only the
 * views whose inputs changed. Product mode chooses the colour lists for four text views and the
 * action button background, while the coupon supplies the description text, the enabled state of
 * the text views and whether the icon is shown. The root's click listener is a
 * PositionClickListener built around this binding, and its onClick reads the handler and coupon
 * only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import adapter.ItemClickListener;
import app.ui.click.PositionClickListener;
import com.torberia.ar.modules.base.model.Coupon;

public class CouponItemBinding3 extends CouponItemBinding2 implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the layout ids of views with no bound expression to slots 8 to 10 of the bindings
     * array, so mapBindings can find them by id; slots 0 to 7 hold the other views the private
     * constructor takes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base, 8);
        sViewsWithIds.put(com.torberia.ar.R.id.content, 9);
        sViewsWithIds.put(R.id.full, 10);
    }

    /**
     * Pending-change bits: 0x1 product mode, 0x2 coupon, 0x4 click handler, 0x8 full rebind from
     * invalidateAll. The constructor's invalidateAll call replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 11-slot array, which the private constructor
        // casts into typed view fields.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final RelativeLayout root;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final MaterialButton actionButton;

    @NonNull
    private final ImageView iconImage;

    /**
     * Built once in the constructor and attached to the root only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    @Override
    public final void onClick(int position, View v) {
        // The handler and coupon are read at click time, not at bind time, so a handler set after
        // the last bind still receives the click. The position argument is ignored, a click with
        // no handler is dropped, and a null coupon is passed on as is.
        ItemClickListener handler = mDetail;
        Coupon coupon = this.mCoupon;

        boolean result = handler != null;
        if (result) {
            handler.onItemClick(v, coupon);
        }
    }

    /**
     * Bit 0x2 matches only mask 0xa in executeBindings, so a new coupon refreshes the description
     * text, the enabled states and the icon visibility but reloads no colours.
     */
    public void setCoupon(@Nullable Coupon coupon) {
        this.mCoupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is tested by no mask in executeBindings; no view needs updating because onClick
     * reads mDetail when the click happens.
     */
    public void setClickHandler(@Nullable ItemClickListener click) {
        this.mDetail = click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Bit 0x1 matches only mask 0x9. For example, switching mode on an already bound item reloads
     * the four colours and the button background but leaves the text and enabled states alone.
     */
    public void setProductMode(boolean mode) {
        this.mSelected = mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productMode = mSelected;
        Coupon coupon = this.mCoupon;

        String couponName = null;
        android.content.res.ColorStateList cNameColor = null;
        android.content.res.ColorStateList cDescColor = null;
        android.content.res.ColorStateList cValColor = null;
        android.content.res.ColorStateList cExpiredColor = null;
        android.graphics.drawable.Drawable btnBg = null;
        boolean couponIsChecked = false;
        boolean isUnUsed = false;
        int status = 0;
        // Mask 0x9 covers product mode (0x1) and a full rebind (0x8). Each colour list is loaded
        // from the context of the view it is later applied to.
        if((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(productMode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                                        dirtyFlags |= 0x1000L;
                }
            }


                cNameColor = productMode ? 
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(titleText.getContext(), R.color.coupon_product_text_color)
                    :
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(titleText.getContext(), R.color.coupon_text_color)
                    ;
                cDescColor = productMode ? 
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(nameText.getContext(), R.color.coupon_product_text_color)
                    :
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(nameText.getContext(), R.color.coupon_text_color)
                    ;
                cValColor = productMode ? 
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(expiryText.getContext(), R.color.coupon_product_text_color)
                    :
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(expiryText.getContext(), R.color.coupon_text_color)
                    ;
                cExpiredColor = productMode ? 
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(valueText.getContext(), R.color.coupon_product_text_color)
                    :
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(valueText.getContext(), R.color.coupon_text_color)
                    ;
                btnBg = productMode ? 
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.coupon_product_btn_bg)
                    :
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.coupon_btn_bg)
                    ;
        }
        // Mask 0xa covers the coupon (0x2) and a full rebind (0x8). With a null coupon the
        // defaults stay in place: a null name, not checked and status 0, so the text views end up
        // disabled.
        if((dirtyFlags & 0xaL) != 0) {
            if(coupon != null) {

                    couponName = coupon.getName();
                    couponIsChecked = coupon.isChecked();
                    status = coupon.getStatus();
            }


                // Only status 1 enables the text views; for example, status 2 gives isUnUsed false
                // and leaves all four disabled.
                isUnUsed = (status == (1));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleText.setEnabled(isUnUsed);
            this.valueText.setEnabled(isUnUsed);
            this.nameText.setEnabled(isUnUsed);
            // The icon's visibility follows the coupon's checked flag through
            // BindingAdapters.setGoneUnlessBoolean.
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.iconImage, couponIsChecked);
            this.descText.setEnabled(isUnUsed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, couponName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // cNameColor goes to titleText, cDescColor to nameText, cValColor to expiryText and
            // cExpiredColor to valueText; in a given mode all four come from the same colour
            // resource.
            this.titleText.setTextColor(cNameColor);
            this.expiryText.setTextColor(cValColor);
            this.valueText.setTextColor(cExpiredColor);
            this.nameText.setTextColor(cDescColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, btnBg);
            
        }
        // Only a full rebind (bit 0x8) attaches the click listener and sets descText's fixed
        // colour, because neither depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(clickListener);
            this.descText.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this.descText.getContext(), R.color.coupon_text_color2));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which all three masks in executeBindings include, so a single pass
            // refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes each variable id to its setter, and an unlisted id returns false. A null value
        // for the product-mode id throws when it is unboxed to boolean, and a value of the wrong
        // type throws ClassCastException.
        if (74 == variableId) {
            setProductMode((boolean) variable);
        }
        else if (29 == variableId) {
            setCoupon((Coupon) variable);
        }
        else if (61 == variableId) {
            setClickHandler((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private CouponItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots of the bindings array into the views the parent class holds; the order must
        // match the parent constructor's parameters, or the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.titleText.setTag(null);
        this.expiryText.setTag(null);
        this.valueText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.actionButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.descText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Created before invalidateAll so that the first full bind has a listener to attach.
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

}
