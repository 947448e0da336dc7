// Stand-in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:bannerviewpager), which
// is not served here: makes the pages of a BannerViewPager from its data list.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates getLayoutId(viewType) for each page and hands the view to createViewHolder; the code's
 * adapters override one of its two forms. A tap on a page reaches the banner's page click
 * listener unless a view inside the page handles it.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> mList = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    public VH createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public VH createViewHolder(View itemView, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither createViewHolder");
    }

    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(holder.getBindingAdapterPosition());
            }
        });
        onBind(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
