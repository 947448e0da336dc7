/*
 * Binds CouponCard items, held as Coupon, to item_coupon_card rows. In the plain form the use
 * button opens the card's shop; when the adapter is selectable, tapping a row returns the card to
 * the previous screen instead. onBindItem picks bindCard or bindSelectable, then applyBindings
 * flushes the pending data-binding values. Every item must be a CouponCard at runtime, since the
 * holder casts each one.
 */
package app.coupon.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;

import adapter.ItemClickListener;

import app.databinding.CouponCardBinding;

public class CouponCardAdapter extends BaseAdapter<Coupon, CouponCardAdapter.CouponCardHolder> {
    /**
     * Set once by a constructor; the no-argument constructor gives a non-selectable adapter.
     */
    boolean selectable;

    public CouponCardAdapter() {
        this(false);
    }

    public CouponCardAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    @NonNull
    @Override
    protected CouponCardHolder onCreateHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        CouponCardBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_coupon_card, viewGroup, false);
        return new CouponCardHolder(binding, getItemClickListener());
    }


    @Override
    protected void onBindItem(@NonNull CouponCardHolder holder, @NonNull Coupon card) {
        if (selectable) {
            holder.bindSelectable(card);
            holder.applyBindings();
        } else {
            holder.bindCard(card);
            holder.applyBindings();
        }
    }


    static class CouponCardHolder extends RecyclerView.ViewHolder {
        CouponCardBinding binding;
        ItemClickListener<Coupon> adapter;

        CouponCardHolder(@NonNull CouponCardBinding binding, ItemClickListener<Coupon> adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }

        public void bindCard(Coupon data) {
            CouponCard card = (CouponCard) data;
            // Shows num minus bookNum, e.g. 10 and 3 give 7; when noStock() is true the text is
            // "1" instead.
            if (card.noStock()) {
                binding.stockText.setText(String.valueOf(1));
            } else {
                binding.stockText.setText(String.valueOf(data.getNum() - data.getBookNum()));
            }

            binding.countdownText.setText(data.getCountdownName());
            binding.setCard(card);
            binding.executePendingBindings();
            // Set after executePendingBindings, so showUse true waits for the applyBindings call
            // in onBindItem; this lets bindSelectable replace it with false before that flush.
            binding.setShowUse(true);

            binding.useButton.setOnClickListener(v -> openShopDetail(data, v));
        }

        /**
         * Opens shop detail with the card's shop id and its own id under CARD_ID.
         */
        private static void openShopDetail(Coupon data, View v) {
            Bundle bundle = new Bundle();
            CouponCard card = (CouponCard) data;
            bundle.putLong("SHOP_ID", card.getShopId());
            bundle.putLong("CARD_ID", card.getId());
            Navigation.findNavController(v).navigate(R.id.shop_detail_fragment, bundle);
        }

        public void bindSelectable(Coupon data) {
            bindCard(data);
            binding.setShowUse(false);
            binding.cardLayout.setOnClickListener(v -> selectCoupon(data, v));
        }

        // Marks the card as chosen and hands it back to the previous screen
        private void selectCoupon(Coupon data, View v) {
            // A card with status 2 ignores the tap. Otherwise it is checked in place and the list
            // is redrawn so the check shows, then the card goes back under the same SHOP_COUPON
            // key CouponAdapter uses for shop selection.
            if (data.getStatus() == 2) {
                return;
            }

            data.setChecked(true);
            getBindingAdapter().notifyDataSetChanged();

            NavController controller = Navigation.findNavController(v);
            controller.getPreviousBackStackEntry().getSavedStateHandle().set("SHOP_COUPON", data);
            controller.navigateUp();
        }

        public void applyBindings() {
            binding.executePendingBindings();
        }
    }
}
