/*
 * Renders simple name/value rows, each with an optional icon left of the name and an optional
 * arrow right of the value. The row views are found by id in the inflated layout, so any layout
 * used must contain TextViews with the ids name and value.
 */
package com.torberia.ar.modules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ItemViewTemplate;

import java.util.List;

public class ItemViewTemplateAdapter extends ListAdapter<ItemViewTemplate, ItemViewTemplateAdapter.ViewHolder> {

    OnItemClickListener<ItemViewTemplate> onItemClickListener;
    /**
     * Layout resource for rows; 0, its default, selects item_view_template.
     */
    int layoutId;

    /**
     * Sets neither a list nor a click listener.
     */
    public ItemViewTemplateAdapter() {
        super(ItemViewTemplate.DIFF_CALLBACK);
    }

    public ItemViewTemplateAdapter(List<ItemViewTemplate> list, OnItemClickListener<ItemViewTemplate> onItemClickListener) {
        super(ItemViewTemplate.DIFF_CALLBACK);
        // On an adapter that has no list yet, submitList applies the list directly without a
        // background diff; the holders that read the listener are created later.
        submitList(list);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutId == 0 ? R.layout.item_view_template : layoutId, parent, false),
                onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView valueTv;

        OnItemClickListener<ItemViewTemplate> onItemClickListener;

        private ViewHolder(@NonNull View itemView, OnItemClickListener<ItemViewTemplate> onItemClickListener) {
            super(itemView);
            this.nameTv = itemView.findViewById(R.id.name);
            this.valueTv = itemView.findViewById(R.id.value);
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * The click listener is replaced on every bind so it captures the item now at this
         * position, not the one a recycled row showed before. A drawable id of 0 clears that side,
         * so rows without an icon, or with isRight false, show none.
         */
        void setData(ItemViewTemplate itemViewTemplate) {
            nameTv.setOnClickListener(v -> onItemClickListener.onItemClick(v, itemViewTemplate));
            nameTv.setText(itemViewTemplate.getName());
            nameTv.setCompoundDrawablesWithIntrinsicBounds(itemViewTemplate.getIcon(), 0, 0, 0);
            valueTv.setText(itemViewTemplate.getValue());
            valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, itemViewTemplate.isRight() ? R.drawable.ic_right_arrow : 0, 0);
        }
    }
}
