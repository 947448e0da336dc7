/*
 * Shows EmptyVO entries as an icon with an optional text label, inflated from
 * item_empty_common_shop_time. Each bind copies the item's icon resource and text straight onto
 * the views, without using data-binding variables.
 */
package ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.EmptyVO;

import adapter.ItemClickListener;
import app.databinding.IconLabelBinding;
import recycler.BaseAdapter;

public class EmptyAdapter extends BaseAdapter<EmptyVO, EmptyAdapter.EmptyViewHolder> {

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        ItemClickListener<EmptyVO> listener;

        IconLabelBinding binding;

        EmptyViewHolder(IconLabelBinding binding, ItemClickListener<EmptyVO> listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }
    }

    @Override
    protected void bindItem(@NonNull EmptyViewHolder holder, @NonNull EmptyVO item) {
        holder.binding.iconView.setImageResource(item.getIcon());
        holder.binding.labelView.setText(item.getText());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label with GONE and
        // leaves only the icon taking space. The else branch must set VISIBLE again, because a
        // recycled holder may arrive with its label still hidden.
        if (TextUtils.isEmpty(item.getText())) {
            holder.binding.labelView.setVisibility(View.GONE);
        } else {
            holder.binding.labelView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected EmptyViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IconLabelBinding iconLabelBinding = DataBindingUtil.inflate(inflater, R.layout.item_empty_common_shop_time, parent, false);
        return new EmptyViewHolder(iconLabelBinding, getListener());
    }
}
