/*
 * Declares the binding for the feedback image item: it holds the card, delete and image views,
 * plus the bindable ImageItem and click handler that subclasses apply. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with R.layout.item_feedback_image
 * and casts the result; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.mine.adapter.FeedbackAdapter;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout card;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView image;

    @Bindable
    protected ImageItem mData;
    @Bindable
    protected FeedbackAdapter.ItemViewClick mClickHandler;

    /**
     * Only stores the view references after the base constructor, so callers must pass them in
     * card, delete, image order.
     */
    protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout card, ImageView delete, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.delete = delete;
        this.image = image;
    }

    /**
     * Implementations store the item and schedule a rebind; getData returns whatever was last set,
     * which may be null.
     */
    public abstract void setData(@Nullable ImageItem data);

    @Nullable
    public ImageItem getData() {
        return mData;
    }

    public abstract void setClickHandler(@Nullable FeedbackAdapter.ItemViewClick clickHandler);

    @Nullable
    public FeedbackAdapter.ItemViewClick getClickHandler() {
        return mClickHandler;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemFeedbackImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_image, null, false, bindingComponent);
    }

    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemFeedbackImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view; the result is cast to this type, so the view must come from
     * item_feedback_image.
     */
    @NonNull
    public static ItemFeedbackImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemFeedbackImageBinding)bind(bindingComponent, view, R.layout.item_feedback_image);
    }
}
