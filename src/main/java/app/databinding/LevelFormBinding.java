/*
 * Keeps a contact form's inputs in two-way sync with a CardEditViewModel. The model is registered
 * as observable local field 0. Its property changes reach onFieldChange, which sets one dirty bit
 * per property. executeBindings then reads only the properties whose bits, the model bit 0x1 or
 * the full-pass bit 0x100 are set, and writes them into the inputs, the images and the submit
 * button. In the other direction, four InverseBindingListeners copy edited text back through the
 * model's setters, and the submit button's PositionClickListener calls onClick, which calls submit
 * on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.level.CardEditViewModel;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class LevelFormBinding extends ApplyContactLayoutBinding implements PositionClickListener.ViewClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Ids 8 to 19 cover views that take no values; slots 0 to 7 are absent from this table, and
    // the full array mapBindings builds has 20 slots.
    VIEW_IDS.put(R.id.toolbar, 8);
    VIEW_IDS.put(R.id.item_icon, 9);
    VIEW_IDS.put(R.id.label_icon, 10);
    VIEW_IDS.put(R.id.name_layout, 11);
    VIEW_IDS.put(R.id.label_name, 12);
    VIEW_IDS.put(R.id.phone_layout, 13);
    VIEW_IDS.put(R.id.label_phone, 14);
    VIEW_IDS.put(R.id.wx_layout, 15);
    VIEW_IDS.put(R.id.label_wx, 16);
    VIEW_IDS.put(R.id.email_layout, 17);
    VIEW_IDS.put(R.id.label_email, 18);
    VIEW_IDS.put(R.id.label_qrCode, 19);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout2;
  @NonNull
  private final ImageView itemIcon;
  // listeners
  @Nullable
  private final View.OnClickListener clickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener levelAreanameAttrChanged = new InverseBindingListener() {
    // Writes emailInput's text into the email property, the reverse of the binding that fills
    // emailInput from email. Nothing is stored while no view model is set.
    @Override
    public void onChange() {
      // Inverse of viewModel.email
      //         is viewModel.setEmail((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      // viewModel
      CardEditViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      // Testing the local copy rather than mViewModel keeps the null check and the setter call on
      // the same model, even if setViewModel runs meanwhile.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setEmail(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Copies nameInput's text into the name property after each edit and drops it while no model is
   * set. It is attached to nameInput only on a full pass.
   */
  private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name
      //         is viewModel.setName((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      // viewModel
      CardEditViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setName(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same path for phoneInput and the phone property; with a null model the edit is dropped.
   */
  private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phone
      //         is viewModel.setPhone((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
      // viewModel
      CardEditViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setPhone(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Writes wxInput's text into the wechat property; it is skipped while no view model is
   * set.
   */
  private InverseBindingListener locationInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.wechat
      //         is viewModel.setWechat((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(wxInput);
      // viewModel
      CardEditViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setWechat(((String) (callbackArg_0)));
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  public LevelFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
  }
  private LevelFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observable slot that setViewModel fills with the
    // model.
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[17]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[18]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[19]
        , (TextView) bindings[16]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[11]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[13]
        , (ImageView) bindings[6]
        , (MaterialButton) bindings[7]
        , (Toolbar) bindings[8]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[15]
        );
    // Each view that later receives values or listeners has its tag cleared once mapBindings has
    // located it.
    this.emailInput.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.itemIcon = (ImageView) bindings[1];
    this.itemIcon.setTag(null);
    this.nameInput.setTag(null);
    this.phoneInput.setTag(null);
    this.qrCode.setTag(null);
    this.submitButton.setTag(null);
    this.wxInput.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    // Runs last, so clickListener and every view field exist before the first binding pass wires
    // them up under bit 0x100.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only bit 0x100 is set, yet every mask in executeBindings includes it, so this pass
            // re-reads every property and is also the only one that attaches the text watchers and
            // the click listener.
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
    // Id 130 is cast and routed to setViewModel; any other id returns false so the caller knows
    // this binding lacks that variable.
    if (130 == variableId) {
      setViewModel((CardEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CardEditViewModel ViewModel) {
    // Registers the new model as local field 0, so its later property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every mask, so the next pass re-reads all properties from the new model.
      // With a null model it writes nulls and disables submit, while leaving the listeners
      // attached earlier in place.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChangedGeoTown((CardEditViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each property id to its own bit. Field 0 sets 0x1, the same bit as a new model, so
   * everything is re-read. Ids 41, 57, 71, 134, 36, 132 and 13 set 0x2 through 0x80, which
   * executeBindings pairs with avatarUrl, name, phone, wechat, email, wechatImg and valid.
   * Example: field 71 sets 0x8, so only 0x109 matches, and only phone is read and written into
   * phoneInput. Unknown ids return false and cause no rebind.
   */
  private boolean onViewModelChangedGeoTown(CardEditViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 57) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 134) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 132) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a change arriving during this pass sets a fresh bit
    // for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String name = null;
    String wechat = null;
    String email = null;
    String phone = null;
    String avatarUrl = null;
    String wechatimg = null;
    CardEditViewModel viewModel = mViewModel;
    boolean viewModelValid = false;
    boolean dirtyFlags0x181L = false;

    // valid feeds only submitButton, so it is read when the model bit, bit 0x80 or the full-pass
    // bit is set.
    dirtyFlags0x181L = (dirtyFlags & 0x181L) != 0;

    if (dirtyFlags0x181L) {
      if(viewModel != null) {
        // read viewModel.valid
        viewModelValid = viewModel.isValid();
      }
    }

    // 0x1ff is the union of all nine bits, and each inner mask is one property's bit plus 0x1 and
    // 0x100. With a null model every value stays null.
    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x141L) != 0) {
        if(viewModel != null) {
          // read viewModel.wechatImg
          wechatimg = viewModel.getWechatImg();
        }
      }
      if ((dirtyFlags & 0x111L) != 0) {
        if(viewModel != null) {
          // read viewModel.wechat
          wechat = viewModel.getWechat();
        }
      }
      if ((dirtyFlags & 0x121L) != 0) {
        if(viewModel != null) {
          // read viewModel.email
          email = viewModel.getEmail();
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if(viewModel != null) {
          // read viewModel.phone
          phone = viewModel.getPhone();
        }
      }
      if ((dirtyFlags & 0x103L) != 0) {
        if(viewModel != null) {
          // read viewModel.avatarUrl
          avatarUrl = viewModel.getAvatarUrl();
        }
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if(viewModel != null) {
          // read viewModel.name
          name = viewModel.getName();
        }
      }
    }
    // Writes happen only for dirty bits: an email change (0x20) matches 0x121 here and skips every
    // other write below.
    if ((dirtyFlags & 0x121L) != 0) {
      TextViewBindingAdapter.setText(this.emailInput, email);
    }
    // Bit 0x100 comes only from invalidateAll, never from a model change, so watchers are attached
    // once per full pass and not on each property update.
    if ((dirtyFlags & 0x100L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, levelAreanameAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
      this.submitButton.setOnClickListener(clickListener);
      TextViewBindingAdapter.setTextWatcher(this.wxInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      // The keyLine_2 dimension is read from resources in pixels and passed along with avatarUrl.
      BindingAdapters.bindImage(this.itemIcon, avatarUrl, false, null, this.itemIcon.getResources().getDimension(R.dimen.keyLine_2), null);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.nameInput, name);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      TextViewBindingAdapter.setText(this.phoneInput, phone);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      BindingAdapters.bindImage(this.qrCode, wechatimg, false, null, this.qrCode.getResources().getDimension(R.dimen.keyLine_2), null);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.submitButton.setEnabled(viewModelValid);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      TextViewBindingAdapter.setText(this.wxInput, wechat);
    }
  }
  // callback impls
  @Override
  public final void onClick(int callbackId, View callbackArg_0) {

    // localize variables for thread safety
    // viewModel
    CardEditViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // callbackId is ignored because the only callback wired up is id 1; a click submits the
    // current model, or does nothing if there is none.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.submit();
    }
  }
}
