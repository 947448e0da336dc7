package com.torberia.ar.modules.base.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * A picture of an image picker grid: either an uploaded picture (url) or a placeholder shown with
 * a drawable (defaultId, e.g. the "add" button). Exactly one of the two is set.
 */
public class ImageItem {
    String url;
    int defaultId;

    public static final DiffUtil.ItemCallback<ImageItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ImageItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ImageItem oldItem, @NonNull ImageItem newItem) {
            return oldItem.defaultId == newItem.defaultId && Objects.equals(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ImageItem oldItem, @NonNull ImageItem newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    };

    public ImageItem(String url) {
        this.url = url;
    }

    public ImageItem(int defaultId) {
        this.defaultId = defaultId;
    }

    public int getDefaultId() {
        return defaultId;
    }

    public String getUrl() {
        return url;
    }
}
