/*
 * Base adapter that keeps a list of items, reports its size as the item count and refreshes the
 * whole list whenever items are set or added. Its onBindViewHolder only wires row clicks to the
 * optional listener, so subclasses create their own holders and must call super from their binding
 * to keep clicks working.
 */
package com.torberia.ar.modules.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Raw type, package-private, and null until setOnItemClickListener is called; clicks are
     * ignored while it is null.
     */
    OnItemClickListener mItemClickListener = null;
    protected List<T> dataList = null;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        this.dataList = new ArrayList<>();
    }

    /**
     * The given list itself is stored, so later changes to it show up here; it must not be null,
     * since getItemCount calls size on it.
     */
    public void setData(List<T> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void addData(T t) {
        this.dataList.add(t);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and shifts every existing item down by one.
     */
    public void addFirstData(T t) {
        this.dataList.add(0, t);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Position is captured when the row is bound, but the listener field is read at click
        // time, so a listener set after binding still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, Integer position);

    }
}
