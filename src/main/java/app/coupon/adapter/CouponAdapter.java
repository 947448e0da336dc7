/*
 * Binds coupons to item_coupon rows in one of six display modes chosen at construction, and turns
 * taps into navigation. onBindItem picks the holder method for the adapter's mode, and each of
 * these methods starts from bindCommon. bindCommon fills the condition, value and expiry and wires
 * the share and use buttons; the mode method then changes the checked state, button visibility or
 * row click. Select and use modes hand the tapped coupon to the previous screen through its
 * back-stack SavedStateHandle and navigate up.
 */
package app.coupon.adapter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import app.databinding.CouponItemBindingBase;

public class CouponAdapter extends BaseAdapter<Coupon, CouponAdapter.CouponHolder> {
    public static int MODE_NORMAL = 1;
    public static int MODE_SELECT = 2;
    public static int MODE_SELECT_CHECKED = 3;
    public static int MODE_USE = 4;
    public static int MODE_USE_HIDDEN = 5;
    public static int MODE_USE_CHECKED = 6;

    /**
     * Set by the constructor and read on every bind; a value matching none of the mode constants
     * leaves the row unbound.
     */
    int mode = MODE_NORMAL;

    public CouponAdapter(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    protected CouponHolder onCreateHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        CouponItemBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_coupon, viewGroup, false);
        return new CouponHolder(binding);
    }

    @Override
    protected void onBindItem(@NonNull CouponHolder holder, @NonNull Coupon data) {
        // Every branch ends with applyBindings, so the values just set reach the views within this
        // call rather than on a later frame.
        if (mode == MODE_NORMAL) {
            holder.bindCommon(data);
            holder.applyBindings();
        } else if (mode == MODE_SELECT) {
            holder.bindSelect(data);
            holder.applyBindings();
        } else if (mode == MODE_SELECT_CHECKED) {
            holder.bindSelectChecked(data);
            holder.applyBindings();
        } else if (mode == MODE_USE) {
            holder.bindUse(data);
            holder.applyBindings();
        } else if (mode == MODE_USE_HIDDEN) {
            holder.bindUseHidden(data);
            holder.applyBindings();
        } else if (mode == MODE_USE_CHECKED) {
            holder.bindUseCheckedHidden(data);
            holder.applyBindings();
        }
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        CouponItemBindingBase binding;

        DecimalFormat moneyFormat;

        private CouponHolder(@NonNull CouponItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;

            moneyFormat = DecimalFormatUtils.createDecimalFormat();
        }

        /**
         * Hides both buttons, so tapping the whole row is the only action, and it returns the
         * coupon under the shop key.
         */
        public void bindSelect(Coupon data) {
            bindCommon(data);
            binding.useButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.couponLayout.setOnClickListener(v -> selectShopCoupon(data, v));
        }

        /**
         * A coupon with status 2 ignores the tap. Otherwise it is marked checked in place, stored
         * in the previous back-stack entry's SavedStateHandle, and the controller navigates up, so
         * a previous entry must exist.
         */
        private static void selectShopCoupon(Coupon data, View v) {
            if (data.getStatus() == 2) {
                return;
            }

            data.setChecked(true);
            NavController controller = Navigation.findNavController(v);
            controller.getPreviousBackStackEntry().getSavedStateHandle().set("SHOP_COUPON", data);
            controller.navigateUp();
        }

        /**
         * Same steps as selectShopCoupon, but the coupon goes under the product key so the
         * previous screen can tell which kind was picked.
         */
        private static void selectProductCoupon(Coupon data, View v) {
            if (data.getStatus() == 2) {
                return;
            }

            data.setChecked(true);
            NavController controller = Navigation.findNavController(v);
            controller.getPreviousBackStackEntry().getSavedStateHandle().set("PRODUCT_COUPON", data);
            controller.navigateUp();
        }

        /**
         * Checked is set after bindCommon because bindCommon resets it to false.
         */
        public void bindUse(Coupon data) {
            bindCommon(data);
            binding.setChecked(true);
            binding.useButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.couponLayout.setOnClickListener(v -> selectProductCoupon(data, v));
        }

        /**
         * Resets checked first, so a recycled holder never keeps the previous coupon's check.
         */
        public void bindCommon(Coupon data) {
            binding.setChecked(false);
            // Type 1 shows the formatted threshold and price; a use count above 0 switches to
            // coupon_full2, e.g. useTimes 3 passes 3 as its second argument.
            if (data.getType() == 1) {
                if (data.getUseTimes() > 0) {
                    binding.conditionText.setText(binding.getRoot().getContext().getString(R.string.coupon_full2, moneyFormat.format(data.getFull()), data.getUseTimes()));
                } else {
                    binding.conditionText.setText(binding.getRoot().getContext().getString(R.string.coupon_full, moneyFormat.format(data.getFull())));
                }

                binding.use.setVisibility(View.VISIBLE);
                binding.value.setText(moneyFormat.format(data.getPrice()));
                // The one-argument setTextSize uses scaled pixels, unlike the dp size set for type
                // 2.
                binding.value.setTextSize(32);
            } else if (data.getType() == 2) {
                if (data.getUseTimes() > 0) {
                    // Type 2 passes the literal "1" as the threshold and shows the free-order
                    // label instead of a price, hiding the use view but keeping its space.
                    binding.conditionText.setText(binding.getRoot().getContext().getString(R.string.coupon_full2, "1", data.getUseTimes()));
                } else {
                    binding.conditionText.setText(binding.getRoot().getContext().getString(R.string.coupon_full, "1"));
                }

                binding.use.setVisibility(View.INVISIBLE);
                binding.value.setText(ContextHolder.getContext().getString(R.string.label_free_order));
                binding.value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 29);
            }

            // Enabled only for status 1 with a countdown below 30: 29 enables the label, 30
            // disables it.
            if (data.getStatus() == 1 && data.getCountdownTime() < 30) {
                binding.expiry.setEnabled(true);
            } else {
                binding.expiry.setEnabled(false);
            }
            binding.expiry.setText(data.getCountdownName());

            binding.setCoupon(data);

            //分享
            binding.shareButton.setOnClickListener(v -> openShareDialog(data, v));
            // Listeners are reset on every bind so a recycled row acts on its current coupon.
            binding.useButton.setOnClickListener(v -> openCouponTarget(data, v));
        }

        private static void openShareDialog(Coupon coupon, View v) {
            Bundle args = new Bundle();
            args.putParcelable("COUPON", coupon);
            Navigation.findNavController(v).navigate(R.id.coupon_share_dialog_fragment, args);
        }

        // Shop coupons open the shop (or the map when no shop is bound), others open the product tab
        private static void openCouponTarget(Coupon coupon, View v) {
            // For example, cate 1 with shopId 5 passes SHOP_ID 5 and the coupon id to shop detail;
            // cate 1 with shopId 0 sets FROM_COUPON for the map instead.
            Bundle args = new Bundle();
            if (coupon.getCate() == 1) {
                if (coupon.getShopId() > 0) {
                    args.putLong("SHOP_ID", coupon.getShopId());
                    args.putLong("COUPON_ID", coupon.getId());
                    Navigation.findNavController(v).navigate(R.id.shop_detail_fragment, args);
                } else {
                    args.putBoolean("FROM_COUPON", true);
                    args.putLong("COUPON_ID", coupon.getId());
                    Navigation.findNavController(v).navigate(R.id.shop_map_fragment, args);
                }
            } else {
                args.putInt("TAB_ID", R.id.bottom_nav_product);
                // Pops every destination above the home pager, keeping the pager itself, before
                // navigating to it with the tab id.
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.home_view_pager_fragment, false).build();
                Navigation.findNavController(v).navigate(R.id.home_view_pager_fragment, args, navOptions);
            }
        }

        public void applyBindings() {
            binding.executePendingBindings();
        }

        /**
         * Unlike bindSelect, this keeps both buttons and sets no row click.
         */
        public void bindSelectChecked(Coupon data) {
            bindCommon(data);
            binding.setChecked(true);
        }

        public void bindUseHidden(Coupon data) {
            bindCommon(data);
            binding.useButton.setVisibility(View.GONE);
        }

        /**
         * Checked and with the use button hidden; the share button stays visible.
         */
        public void bindUseCheckedHidden(Coupon data) {
            bindSelectChecked(data);
            binding.useButton.setVisibility(View.GONE);
        }
    }
}
