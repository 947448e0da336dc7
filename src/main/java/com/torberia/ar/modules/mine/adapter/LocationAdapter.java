/*
 * Lists Address.Area entries as item_address rows and reports a tap on a row's area text to the
 * listener given to the constructor, passing the tapped view and the area. Row identity and change
 * detection come from Address.Area.DIFF_CALLBACK.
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
import com.torberia.ar.databinding.ItemAddressBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Address;

public class LocationAdapter extends ListAdapter<Address.Area, LocationAdapter.ViewHolder> {

    OnItemClickListener<Address.Area> onItemClickListener;

    public LocationAdapter(OnItemClickListener<Address.Area> onItemClickListener) {
        super(Address.Area.DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddressBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_address,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemAddressBinding binding;
        OnItemClickListener<Address.Area> onItemClickListener;

        public ViewHolder(@NonNull View itemView, ItemAddressBinding binding, OnItemClickListener<Address.Area> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * The text is set directly rather than through a layout variable, and the click listener
         * is replaced on each bind so a recycled row reports the area it now shows.
         */
        public void bind(Address.Area area) {
            binding.area.setText(area.getArea());
            binding.area.setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, area);
            });
            // Applies any pending binding work immediately so the row is complete before it is
            // drawn.
            binding.executePendingBindings();
        }
    }
}
