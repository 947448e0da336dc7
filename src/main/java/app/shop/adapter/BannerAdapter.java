/*
 * Supplies banner pages: every page uses layout_item_slider. Its holder loads the BannerImage's
 * picture through ImageLoader and, when a listener was given, wires a tap on the picture to that
 * listener.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BannerImage;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import adapter.ItemClickListener;
import app.image.loader.ImageLoader;

/**
 * Banner pages showing BannerImage pictures. With a listener, a tap on a picture reports its
 * BannerImage; without one (null), taps reach the banner's page click listener.
 */
public class BannerAdapter extends BaseBannerAdapter<BannerImage, BannerAdapter.BannerViewHolder> {
    private final ItemClickListener<BannerImage> listener;

    public BannerAdapter(ItemClickListener<BannerImage> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_item_slider;
    }

    @Override
    public BannerViewHolder createViewHolder(View itemView, int viewType) {
        // Each holder gets the adapter's listener, so all pages share one callback or none.
        return new BannerViewHolder(itemView, listener);
    }

    public static class BannerViewHolder extends BaseViewHolder<BannerImage> {
        private final ImageView image;
        private final ItemClickListener<BannerImage> listener;

        public BannerViewHolder(View itemView, ItemClickListener<BannerImage> listener) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            this.listener = listener;
        }

        @Override
        public void bindData(BannerImage data, int position, int pageSize) {
            // Set on every bind so a tap reports the item now shown, not the one a reused holder
            // first showed; with a null listener the image gets no handler of its own.
            if (listener != null) {
                image.setOnClickListener(v -> listener.onItemClick(v, data));
            }
            ImageLoader.getInstance().load2(image, data.getImg());
        }
    }
}
