/*
 * Binds an OrderPayViewModel, held as the shop variable, to the pay layout inherited from
 * FragmentShopBookPayBinding. setShop and onFieldChange record changes as bits in mDirtyFlags, and
 * requestRebind schedules executeBindings. executeBindings then calls only the getters whose bits
 * are set and updates only the matching views. Bits 0x1 to 0x80 stand for the shop reference and
 * seven of its observed properties, and 0x100 stands for a full invalidate. Bits 0x200 and 0x400
 * are added only inside executeBindings, to carry whether the discount is zero.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.OrderPayViewModel;

import app.binding.BindingAdapters;

public class CouponItemBinding extends FragmentShopBookPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Slots 10 to 16 are found by id; slots 1 to 9 are reached through their binding tags, and slot
   * 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(androidx.core.R.id.item1, 11);
    sViewsWithIds.put(R.id.title_item, 12);
    sViewsWithIds.put(com.torberia.ar.R.id.title, 13);
    sViewsWithIds.put(R.id.divide, 14);
    sViewsWithIds.put(R.id.label, 15);
    sViewsWithIds.put(R.id.coupon, 16);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The seventeen slots cover the root, nine tagged views and seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludedLayouts, sViewsWithIds));
  }
  private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, slot 0, holds the shop view model registered in setShop.
    super(bindingComponent, root, 1
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[16]
      , (TextView) bindings[14]
      , (TextView) bindings[8]
      , (Button) bindings[9]
      , (ConstraintLayout) bindings[11]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[7]
      , (TextView) bindings[15]
      , (Chip) bindings[1]
      , (Chip) bindings[2]
      , (TextView) bindings[13]
      , (LinearLayout) bindings[12]
      , (Toolbar) bindings[10]
      , (TextView) bindings[5]
      );
    this.cardLabelText.setTag(null);
    this.cardNoText.setTag(null);
    this.dateText.setTag(null);
    this.discountLabel.setTag(null);
    this.discountLayout.setTag(null);
    this.inputCard.setTag(null);
    // The root ConstraintLayout is kept in a private field because the base class has no field for
    // it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.remarkText.setTag(null);
    this.typeText.setTag(null);
    setRootTag(root);
    // Sets bit 0x100, so the first executeBindings fills every view even before a shop is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 130 is routed to setShop; any other id returns false and stores nothing.
    if (130 == variableId) {
      setShop((OrderPayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShop(@Nullable OrderPayViewModel Shop) {
    // Observes the model as local field 0, so its property changes arrive in onFieldChange with
    // localFieldId 0.
    updateRegistration(0, Shop);
    this.mShop = Shop;
    synchronized(this) {
      // 0x1 is part of every mask tested in executeBindings, so a new model refreshes all bound
      // views.
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.viewModel and requests a rebind even when the same model is set again.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onShopChanged((OrderPayViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each property id to its own dirty bit: 0 (the whole object) to 0x1, 55 to 0x2, 89 to 0x4,
   * 67 to 0x8, 66 to 0x10, 68 to 0x20, 34 to 0x40 and 35 to 0x80. Any other id returns false, so
   * no rebind follows.
   */
  private boolean onShopChanged(OrderPayViewModel Shop, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
      case 55: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
      case 89: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
      }
      case 67: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
      }
      case 66: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
      }
      case 68: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
      }
      case 34: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
      }
      case 35: {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking the flags and resetting them under the lock means a change arriving during this
        // pass sets fresh bits for the next pass and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    OrderPayViewModel shop = mShop;
    SpannableString cardNo = null;
    boolean payTypeFirst = false;
    String amountText;
    String orderIntervalText;
    boolean discountZero;
    boolean discountVisible;
    boolean payTypeSecond;
    String payIntervalText;
    // 0x1ff covers every bit set from outside; if none of them is set, every derived value stays
    // null or false.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // 0x105 combines property 89's bit 0x4 with 0x1 and 0x100; with a null model the interval
      // formats as 0.
      if ((dirtyFlags & 0x105L) != 0) {
        int payInterval = shop != null ? shop.getPayInterval() : 0;
        payIntervalText = this.remarkText.getResources().getString(R.string.order_interval_time, Integer.valueOf(payInterval));
      } else {
        payIntervalText = null;
      }
      // 0x181 combines property 35's bit 0x80 with the model and invalidate bits.
      if ((dirtyFlags & 0x181L) != 0) {
        String amount = shop != null ? shop.getAmount() : null;
        amountText = this.dateText.getResources().getString(R.string.label_amount1, amount);
      } else {
        amountText = null;
      }
      // 0x103 combines property 55's bit 0x2 with the model and invalidate bits.
      if ((dirtyFlags & 0x103L) != 0) {
        int orderInterval = shop != null ? shop.getOrderInterval() : 0;
        orderIntervalText = this.nameText.getResources().getString(R.string.order_interval_time, Integer.valueOf(orderInterval));
      } else {
        orderIntervalText = null;
      }
      // 0x151 reacts to property 34 (0x40) and property 66 (0x10); a null model counts as a 0.0
      // discount.
      long discountFlags = dirtyFlags & 0x151L;
      if (discountFlags != 0) {
        double discount = shop != null ? shop.getDiscount() : 0.0;
        discountZero = discount == 0.0;
        if (discountFlags != 0) {
          // 0x400 marks a zero discount, 0x200 a non-zero one
          if (discountZero) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        // The test uses 0x111, which contains 66's bit 0x10 but not 34's bit 0x40. A change to
        // property 34 alone therefore leaves discountVisible false and leaves discountLayout
        // untouched below.
        discountVisible = (dirtyFlags & 0x111L) != 0 && discount != 0.0;
      } else {
        discountZero = false;
        discountVisible = false;
      }
      // With a null model, cardNo stays null and the card number text is cleared.
      if ((dirtyFlags & 0x109L) != 0 && shop != null) {
        cardNo = shop.getCardNo();
      }
      // A payType of 1 sets payTypeFirst and 2 sets payTypeSecond; any other value, including 0
      // from a null model, selects neither.
      if ((dirtyFlags & 0x121L) != 0) {
        int payType = shop != null ? shop.getPayType() : 0;
        payTypeSecond = payType == 2;
        payTypeFirst = payType == 1;
      } else {
        payTypeSecond = false;
      }
    } else {
      cardNo = null;
      amountText = null;
      orderIntervalText = null;
      payIntervalText = null;
      discountZero = false;
      discountVisible = false;
      payTypeSecond = false;
    }
    // the balance views are shown only without a discount and with a positive balance
    boolean balanceVisible = (dirtyFlags & 0x400L) != 0 && (shop != null ? shop.getBalance() : 0.0) > 0.0;
    long discountFlags = dirtyFlags & 0x151L;
    // Forces false unless this pass read the discount and found it zero.
    if (discountFlags == 0 || !discountZero) {
      balanceVisible = false;
    }
    if ((dirtyFlags & 0x121L) != 0) {
      // A payType of 2 selects cardLabelText; a payType of 1 selects dateText and typeText.
      this.cardLabelText.setSelected(payTypeSecond);
      this.dateText.setSelected(payTypeFirst);
      this.typeText.setSelected(payTypeFirst);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      // Setting a SpannableString keeps any spans the model put on the card number.
      TextViewBindingAdapter.setText(this.cardNoText, cardNo);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      TextViewBindingAdapter.setText(this.dateText, amountText);
    }
    if (discountFlags != 0) {
      // Both views take the same flag, so they always appear or hide together.
      BindingAdapters.setGoneUnlessBoolean(this.discountLabel, balanceVisible);
      BindingAdapters.setGoneUnlessBoolean(this.inputCard, balanceVisible);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      // Updated only on the 0x111 bits; a non-zero discount shows discountLayout.
      BindingAdapters.setGoneUnlessBoolean(this.discountLayout, discountVisible);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      // nameText gets the order interval and remarkText gets the pay interval, both formatted with
      // R.string.order_interval_time.
      TextViewBindingAdapter.setText(this.nameText, orderIntervalText);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.remarkText, payIntervalText);
    }
  }

}
