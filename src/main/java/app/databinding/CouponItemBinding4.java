/*
 * Binds one coupon row. setCoupon and setChecked each store a value, set a dirty bit and request a
 * rebind; executeBindings later applies every pending change in one pass. The coupon drives the
 * name text, the enabled state of the row's views and the check mark, and the checked flag picks
 * the text colors and the value background. Dirty bits are 0x1 for checked, 0x2 for coupon and 0x4
 * for a full refresh. The bit set is read and cleared under the object's lock, so bits set in the
 * meantime wait for the next pass.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import app.binding.BindingAdapters;

public class CouponItemBinding4 extends CouponItemBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that have no binding expression to slots 8 to 11 of the bindings array;
   * slots 0 to 7 hold the tagged views that this class binds.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base, 8);
    sViewsWithIds.put(com.torberia.ar.R.id.content, 9);
    sViewsWithIds.put(R.id.full, 10);
    sViewsWithIds.put(R.id.share, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.ImageView checkedMark;

  // status bit map
  private long dirtyFlags = -1L;

  public CouponItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0, the seven bound views at 1 to 7 and the four id-only views at 8
    // to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CouponItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, so coupon fields are read only when
    // executeBindings runs after a setter or invalidateAll.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        );
    // Clears the tags that mapBindings used to locate each bound view, now that the references are
    // held in fields.
    this.name.setTag(null);
    this.use.setTag(null);
    this.expiry.setTag(null);
    this.rule.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.checkedMark = (android.widget.ImageView) bindings[7];
    this.checkedMark.setTag(null);
    this.useButton.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; without it the views keep their layout defaults until a
    // setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone reaches every block in executeBindings: each
        // mask tested there (0x5, 0x6, 0x4) contains it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than the two handled return false, which tells the caller that this binding has no
    // such variable.
    if (74 == variableId) {
        // The cast unboxes the argument, so passing null for this id throws NullPointerException.
        setChecked((boolean) variable);
    }
    else if (29 == variableId) {
        setCoupon((Coupon) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, because nothing is registered for observation.
    return false;
  }

  @Override
  public void setCoupon(@Nullable Coupon coupon) {
    this.coupon = coupon;
    synchronized(this) {
        // Bit 0x2 makes the next pass rerun the coupon block (mask 0x6) but not the color block.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized(this) {
        // Bit 0x1 reaches only the color and background block (mask 0x5); the name text and
        // enabled states stay as they are.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the bits under the lock, so a bit that a setter sets during this
    // pass survives for the next one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        boolean couponIsChecked = false;
        boolean itemEnable = false;
        java.lang.String couponName = null;
        ColorStateList nameColor = null;
        ColorStateList useColor = null;
        ColorStateList expiryColor = null;
        ColorStateList ruleColor = null;
        Drawable valueBackground = null;
        boolean checked = this.checked;
        Coupon coupon = this.coupon;

        // Example: after setChecked(true) alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so
        // colors are reloaded, while 0x1 & 0x6 is zero, so the coupon is not read.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        if (checked) {
                                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                        }
                }

                // read checked ? @color/coupon_product_text_color : @color/coupon_text_color
                nameColor = ((checked) ? (AppCompatResources.getColorStateList(name.getContext(), R.color.coupon_product_text_color)) : (AppCompatResources.getColorStateList(name.getContext(), R.color.coupon_text_color)));
                // Each color is resolved through the view's own context, and all four text views
                // choose between the same two color resources.
                useColor = ((checked) ? (AppCompatResources.getColorStateList(use.getContext(), R.color.coupon_product_text_color)) : (AppCompatResources.getColorStateList(use.getContext(), R.color.coupon_text_color)));
                // read checked ? @drawable/coupon_product_btn_bg : @drawable/coupon_btn_bg
                valueBackground = AppCompatResources.getDrawable(value.getContext(), (checked) ? R.drawable.coupon_product_btn_bg : R.drawable.coupon_btn_bg);
                expiryColor = ((checked) ? (AppCompatResources.getColorStateList(expiry.getContext(), R.color.coupon_product_text_color)) : (AppCompatResources.getColorStateList(expiry.getContext(), R.color.coupon_text_color)));
                ruleColor = ((checked) ? (AppCompatResources.getColorStateList(rule.getContext(), R.color.coupon_product_text_color)) : (AppCompatResources.getColorStateList(rule.getContext(), R.color.coupon_text_color)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                int couponStatus = 0;
                // A null coupon leaves the status at 0, the name null and the mark flag false.
                // Only status 1 enables the row, so status 2 or a null coupon both give itemEnable
                // false.
                if (coupon != null) {
                        // read coupon.isChecked
                        couponIsChecked = coupon.isChecked();
                        // read coupon.status
                        couponStatus = coupon.getStatus();
                        // read coupon.name
                        couponName = coupon.getName();
                }

                // read coupon.status == 1
                itemEnable = couponStatus == 1;
        }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // The enabled state covers name, use, rule and the button; expiry and value are not
        // touched here.
        this.name.setEnabled(itemEnable);
        this.use.setEnabled(itemEnable);
        this.rule.setEnabled(itemEnable);
        // The mark follows the coupon's own isChecked value, not the checked variable, which only
        // changes colors.
        BindingAdapters.setGoneUnlessBoolean(this.checkedMark, couponIsChecked);
        this.useButton.setEnabled(itemEnable);
        TextViewBindingAdapter.setText(this.name, couponName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.name.setTextColor(nameColor);
        this.use.setTextColor(useColor);
        this.expiry.setTextColor(expiryColor);
        this.rule.setTextColor(ruleColor);
        ViewBindingAdapter.setBackground(this.value, valueBackground);
    }
    // The button's text color depends on no variable, so it is set only on a full refresh (bit
    // 0x4).
    if ((dirtyFlags & 0x4L) != 0) {
        this.useButton.setTextColor(AppCompatResources.getColorStateList(this.useButton.getContext(), R.color.coupon_text_color2));
    }
  }
}
