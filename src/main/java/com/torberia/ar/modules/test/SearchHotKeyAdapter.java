/*
 * Binds a list of hot-key models to RecyclerView rows, each row showing the model's name in a
 * data-bound text view. Items come from the base adapter's dataList, which is filled through
 * setData as TestActivity does.
 */
package com.torberia.ar.modules.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.HotkeyItemBinding;
import com.torberia.ar.modules.base.adapter.BaseRecyclerViewAdapter;

public class SearchHotKeyAdapter extends BaseRecyclerViewAdapter<HotKeyModel, SearchHotKeyAdapter.ViewHolder> {
    public SearchHotKeyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        HotkeyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.hotkey_item, parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text comes from dataList at this same position, so the list must be set before rows
        // are bound.
        super.onBindViewHolder(holder, position);
        holder.setData(dataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private HotkeyItemBinding mBinding;

        private ViewHolder(View itemView, HotkeyItemBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }

        void setData(HotKeyModel hotKeyModel) {
            mBinding.hotkey.setText(hotKeyModel.getName());
        }
    }
}
