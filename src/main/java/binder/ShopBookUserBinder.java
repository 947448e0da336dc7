/*
 * Binds one ShopBookUser into item_book_user. setData fills the bound fields, while the title,
 * amount and coupon texts are set by hand from the slot price and coupon price. The edit callback
 * reports the row's item to the constructor's listener.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemBookUserBinding;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import adapter.ItemClickListener;
import recycler.BaseAdapter;

/**
 * One booked person: name, phone, remark, time slot and what they pay after their checked coupon
 * (a cash coupon takes its price off, a free-order coupon or a card the whole slot); edit hands
 * the person to the listener.
 */
public class ShopBookUserBinder extends BaseAdapter<ShopBookUser, ShopBookUserBinder.Holder> {
    private final DecimalFormat format = DecimalFormatUtils.createDecimalFormat();

    public ShopBookUserBinder(ItemClickListener<ShopBookUser> listener) {
        setListener(listener);
    }

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBookUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_book_user, parent, false);
        return new Holder(binding);
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull ShopBookUser item) {
        // A person without a shop time counts as price 0.
        double price = item.getShopTime() == null ? 0 : item.getShopTime().getPrice();
        double discount = item.getCouponPrice();
        holder.binding.setData(item);
        holder.binding.setOnClick((view, data) -> getListener().onItemClick(view, item));
        // The row index comes from the base class's getPosition and fills the shop_book_user_index
        // string.
        holder.binding.title.setText(holder.itemView.getContext().getString(R.string.shop_book_user_index, getPosition(holder)));
        // The amount is slot price minus coupon price: a 100 slot with a 30 coupon shows ¥ and 70
        // as format renders it, and the coupon line shows the 30 with a minus sign.
        holder.binding.amount.setText(String.format("¥%s", format.format(price - discount)));
        holder.binding.coupon.setText(String.format("-¥%s", format.format(discount)));
        // Applies setData now instead of on the next frame, so a reused row never draws the
        // previous person.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBookUserBinding binding;

        Holder(ItemBookUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
