/*
 * Feeds a banner view with strings, each bound to one slide whose image view loads that string
 * through ImageLoader and reports clicks with it. The adapter supplies the slide layout and builds
 * holders that all share the one click listener given at construction, and onBind hands each
 * string straight to its holder.
 */
package com.torberia.ar.modules.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.image.loader.ImageLoader;

public class CommonBannerAdapter extends BaseBannerAdapter<String, CommonBannerAdapter.HomeViewHolder> {
    OnItemClickListener<String> onItemClickListener;

    public CommonBannerAdapter(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBind(HomeViewHolder holder, String data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public HomeViewHolder createViewHolder(View itemView, int viewType) {
        return new HomeViewHolder(itemView, onItemClickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_item_slider;
    }

    public static class HomeViewHolder extends BaseViewHolder<String> {
        ImageView imageView;
        OnItemClickListener<String> onItemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener<String> onItemClickListener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void bindData(String data, int position, int pageSize) {
            // The position is stored as the image view's tag, and the click listener is replaced
            // on each bind so that a reused slide reports its current string rather than an
            // earlier one.
            imageView.setTag(position);
            imageView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, data);
            });
            ImageLoader.getInstance().load2(imageView, data);
        }
    }
}
