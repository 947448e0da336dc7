/*
 * Shows a list of BalanceModel entries in a RecyclerView: the list arrives through
 * ListAdapter.submitList, BalanceModel.DIFF_CALLBACK decides which rows changed, and each row is
 * an item_balance_detail data-binding layout whose data variable is set to the entry.
 */
package com.torberia.ar.modules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemBalanceDetailBinding;
import com.torberia.ar.modules.base.model.BalanceModel;

public class BalanceDetailAdapter extends ListAdapter<BalanceModel, BalanceDetailAdapter.ViewHolder> {

    public BalanceDetailAdapter() {
        super(BalanceModel.DIFF_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBalanceDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_balance_detail,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Keeps the binding created in onCreateViewHolder so a recycled row is rebound through it
     * instead of being inflated again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemBalanceDetailBinding binding;

        private ViewHolder(@NonNull View itemView, ItemBalanceDetailBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Only sets the layout variable; the layout's binding expressions read the BalanceModel
         * fields themselves.
         */
        void bind(BalanceModel item) {
            binding.setData(item);
        }
    }
}
