/*
 * Edits one person on a booking, covering name, phone, time slot and coupon, and hands the result
 * back through navigation. setupViewModel copies the shop, service, time slots, coupons and ids
 * from the arguments into the view model. A passed SHOP_USER switches to mode 2 on the object
 * returned by ShopBookUser.of. Time and coupon picks come back as saved-state values under
 * SHOP_TIME and SHOP_COUPON, and each key is removed once it is applied. The contact button asks
 * for READ_CONTACTS, opens a phone picker and fills both inputs from the chosen entry. OK submits
 * the current mode through submitUser, and the delete dialog submits mode 3.
 */
package com.torberia.ar.modules.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;

import app.databinding.ShopItemBinding;

import java.util.Arrays;
import java.util.regex.Pattern;

public class ShopBookUserFragment extends BaseFragment<ShopItemBinding, ShopBookingViewModel> implements View.OnClickListener {
    /**
     * Requests READ_CONTACTS. Its callback is onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Launches PickContactContract. Its callback reads the picked row and fills inputOne and
     * inputOne's partner inputTwo.
     */
    private ActivityResultLauncher<Void> contactPicker;

    public ShopBookUserFragment() {
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the fragment is created.
        contactPicker = registerForActivityResult(new PickContactContract(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        Cursor cursor = null;
                        try {
                            // Only the number and display name are read from the phone row the
                            // picker returned.
                            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                            cursor = requireContext().getContentResolver().query(uri, projection, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                    int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                    String phoneNumber = cursor.getString(phoneColumn);
                                    // Whitespace is removed before the length check, so "123 4567
                                    // 8901" becomes "12345678901", which is 11 characters and
                                    // passes.
                                    if (StringUtils.containsWhitespace(phoneNumber)) {
                                        phoneNumber = phoneNumber.replaceAll("\\s", "");
                                    }
                                    // Any length other than 11 after stripping clears the number
                                    // and shows a toast. The name is still checked and filled.
                                    if (StringUtils.getLength(phoneNumber) != 11) {
                                        ToastUtils.show(requireContext(), getString(R.string.label_phone_length));
                                        phoneNumber = "";
                                    }
                                    // only letters, digits and CJK characters are accepted as a name
                                    String phoneName = cursor.getString(nameColumn);
                                    // Uses the same pattern as the name input filter. "Ann Lee"
                                    // fails because of the space and is replaced by an empty name.
                                    if (!Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]+").matcher(phoneName).matches()) {
                                        phoneName = "";
                                        ToastUtils.show(requireContext(), getString(R.string.label_name_filter));
                                    }
                                    // Both inputs are overwritten even when a check failed, so a
                                    // rejected contact blanks whatever was typed before.
                                    binding.inputTwo.setText(phoneNumber);
                                    binding.inputOne.setText(phoneName);
                                }
                            }
                        } catch (Exception e) {
                            // the picked contact could not be read
                        } finally {
                            // The cursor is closed in both the success path and the
                            // swallowed-exception path.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                });
        permissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    /**
     * Opens the picker limited to phone entries. It returns the picked content URI only for
     * RESULT_OK with an intent, and otherwise returns null.
     */
    public static final class PickContactContract extends ActivityResultContract<Void, Uri> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @Nullable Void input) {
            return new Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        }

        @Nullable
        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            return (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
        }
    }

    private void checkContactPermission() {
        // With the permission already granted the picker opens directly. Otherwise the permission
        // is requested, whether or not a rationale should be shown, and onPermissionResult
        // continues from there.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            contactPicker.launch(null);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
            } else {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
            }
        }
    }

    private void onCouponSelected(Coupon coupon) {
        viewModel.applyCoupon(coupon);
        // The key is removed after the coupon is applied, so a later observation does not apply
        // the same saved value again.
        removeSavedState("SHOP_COUPON");
    }

    private void handleCouponResult(ResourceData<Coupon> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            // A successful coupon load is passed to selectCoupon. Any other status goes to the
            // base class's handleResourceStatus.
            viewModel.selectCoupon(resourceData.getData());
        } else {
            handleResourceStatus(resourceData);
        }
    }

    /**
     * A newly chosen time drops the current coupon before it is applied.
     */
    private void onTimeSelected(ShopTime shopTime) {
        viewModel.clearCoupon();
        applyShopTime(shopTime);
    }


    /**
     * Shared by a newly picked time and by setupViewModel when an existing user is edited. The
     * edit path skips clearCoupon, so the user's coupon is kept there.
     */
    private void applyShopTime(ShopTime shopTime) {
        viewModel.setSelectedShopTime(shopTime);
        viewModel.refresh();
        removeSavedState("SHOP_TIME");
    }


    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            contactPicker.launch(null);
        } else {
            // A denial while shouldShowRequestPermissionRationale is false, as after the user
            // chose not to be asked again, offers a dialog that opens the app settings. A denial
            // with the rationale flag set does nothing more.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind), getString(R.string.permission_read_contacts_no_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppSettingsUtils.openAppSettings(requireActivity());
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Mode 1 adds a user, 2 updates it, 3 deletes it.
     */
    private void submitUser(int mode) {
        Bundle bundle = new Bundle();
        // Every mode sends back the same four entries. The EDIT_TYPE value is what lets the
        // receiver tell add, update and delete apart.
        bundle.putParcelable("SHOP_USER", viewModel.getBookUser());
        bundle.putInt("EDIT_TYPE", mode);
        bundle.putParcelable("SHOP", viewModel.getShop());
        bundle.putParcelable("SHOP_SERVICE", viewModel.getService());

        if (mode == 1) {
            ShopBookUser bookUser = viewModel.getBookUser();
            // A new user gets the current time in milliseconds as its id. It also takes the
            // service's total time and the shop's spacing before it is sent.
            bookUser.setId(System.currentTimeMillis());
            bookUser.setServiceTime(viewModel.getService().getTotalTime());
            bookUser.setSpacing(viewModel.getShop().getSpacing());
            // When isUseUserInfo is true, this screen is popped and shop_book_fragment opens with
            // the bundle as its arguments. Otherwise the bundle is set as a result for the
            // previous entry before going back.
            if (viewModel.isUseUserInfo()) {
                navigateBack();
                navigateToWithArgs(R.id.shop_book_fragment, bundle);
            } else {
                setPreviousResult("SHOP_USER", bundle);
                navigateBack();
            }
        } else if (mode == 3) {
            setPreviousResult("SHOP_USER", bundle);
            navigateBack();
        } else if (mode == 2) {
            setPreviousResult("SHOP_USER", bundle);
            navigateBack();
        }
    }


    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean firstCreateBookUser = bundle.getBoolean("SHOP_FIRST_CREATE_USER");
            Shop shop = bundle.getParcelable("SHOP");
            ShopService shopService = bundle.getParcelable("SHOP_SERVICE");
            Parcelable[] rawTimes = bundle.getParcelableArray("SHOP_TIME_IDS");
            // getParcelableArray returns Parcelable[], which cannot simply be cast to ShopTime[].
            // Arrays.copyOf with ShopTime[].class builds an array of the right type and throws
            // ArrayStoreException for an element of another type. A missing key stays null.
            ShopTime[] shopTimes = rawTimes == null ? null : Arrays.copyOf(rawTimes, rawTimes.length, ShopTime[].class);
            Parcelable[] rawCoupons = bundle.getParcelableArray("COUPONS");
            Coupon[] coupons = rawCoupons == null ? null : Arrays.copyOf(rawCoupons, rawCoupons.length, Coupon[].class);
            // getLong yields 0 for a missing COUPON_ID or CARD_ID.
            long couponId = bundle.getLong("COUPON_ID");
            long cardId = bundle.getLong("CARD_ID");
            viewModel.bindBooking(shop, shopService, firstCreateBookUser, shopTimes, coupons, couponId, cardId);
            ShopBookUser bookUser = bundle.getParcelable("SHOP_USER");
            // A SHOP_USER in the arguments means an existing entry is edited, so the mode becomes
            // 2 and OK submits an update.
            if (bookUser != null) {
                bookUser = ShopBookUser.of(bookUser);
                viewModel.setBookUser(bookUser);
                viewModel.setMode(2);
                // The stored time is re-applied only when the user has no coupon or an unchecked
                // one. With a checked coupon the time is not re-applied and only the coupon tip
                // text is set.
                if (bookUser.getCoupon() == null || (bookUser.getCoupon() != null && !bookUser.getCoupon().isChecked())) {
                    applyShopTime(bookUser.getShopTime());
                } else {
                    viewModel.setCouponTip("\u9009\u62e9\u5361\u5238");
                }
            }
        }
        // Registered whether or not arguments were passed.
        viewModel.getCouponList().observe(this, this::handleCouponResult);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Observed with the view lifecycle owner, so the observer goes away with the view.
        this.<Coupon>getSavedLiveData("SHOP_COUPON").observe(getViewLifecycleOwner(), this::onCouponSelected);
        binding.setViewModel(viewModel);
        binding.setClickHandler(this);
        // Limits the name to 24 characters and rejects any inserted text that does not wholly
        // match the pattern. Returning "" drops the whole inserted chunk, while null keeps it. A
        // pasted "Ann Lee" is dropped completely. A deletion passes an empty source, and returning
        // "" leaves the deletion unchanged.
        InputFilter[] filters = {new InputFilter.LengthFilter(24), new InputFilter() {
            public CharSequence filter(CharSequence source, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
                if (!Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]+").matcher(source.toString()).matches()) {
                    return "";
                } else {
                    return null;
                }
            }
        }};
        binding.inputOne.setFilters(filters);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.select_time:
            case R.id.dateTime_item:
                // The SHOP_TIME observer is attached only when the time dialog is opened. The
                // dialog gets the shop, the service and the currently available slots.
                this.<ShopTime>getSavedLiveData("SHOP_TIME").observe(getViewLifecycleOwner(), this::onTimeSelected);
                bundle.putParcelable("SHOP", viewModel.getShop());
                bundle.putParcelable("SHOP_SERVICE", viewModel.getService());
                bundle.putParcelableArray("SHOP_TIME_IDS", viewModel.getAvailableShopTimes());
                navigateToWithArgs(R.id.shop_time_dialog_fragment, bundle);
                break;
            case R.id.coupon_title:
                // The coupon screen receives the mode, the coupon list, the selected and original
                // coupons, the selected time, and the shop and service ids.
                bundle.putInt("EDIT_TYPE", viewModel.getMode());
                bundle.putParcelableArray("COUPONS", viewModel.getCoupons());
                bundle.putParcelable("SELECT_COUPON", viewModel.getCoupon());
                bundle.putParcelable("EDIT_COUPON", viewModel.getOriginalCoupon());
                bundle.putParcelable("SHOP_TIME", viewModel.getSelectedShopTime());
                bundle.putLong("SHOP_ID", viewModel.getShop().getId());
                bundle.putLong("SERVICE_ID", viewModel.getService().getId());
                navigateToWithArgs(R.id.shop_coupon_fragment, bundle);
                break;
            case R.id.delete:
                DialogUtils.createConfirmDialog(requireContext(), getString(R.string.shop_book_user_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes, by submitting mode 3.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            submitUser(3);
                        }
                    }
                }).show();
                break;
            case R.id.ok:
                // Submits mode 2 when a SHOP_USER was passed in, and otherwise whatever mode the
                // view model holds.
                submitUser(viewModel.getMode());
                break;
            case R.id.contact:
                checkContactPermission();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_book_user;
    }
}
