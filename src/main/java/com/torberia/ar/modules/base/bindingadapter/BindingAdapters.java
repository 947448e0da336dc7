/*
 * Static data-binding adapters that map custom XML attributes onto views: loading an image URL
 * through Glide, and setting the selected, checked, visibility and enabled states.
 */
package com.torberia.ar.modules.base.bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import app.base.Logger;

public class BindingAdapters {

    @BindingAdapter(value = {"app:srcUrl", "app:circle", "app:placeholder"}, requireAll = false)
    public static void bindSrcUrl(ImageView imageView, String url, boolean circle, Drawable drawable) {
        // With requireAll false, any attribute left out of the XML arrives as its default, so
        // circle is false and drawable is null.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(url);
        if (circle) {
            // Crop and placeholder are set on the same builder before into starts the load.
            requestBuilder.circleCrop();
        }
        if (drawable != null) {
            requestBuilder.placeholder(drawable);
        }
        requestBuilder.into(imageView);
    }

    @BindingAdapter("app:selected")
    public static void bindSelected(Button button, boolean selected) {
        // Drives selector drawables that react to the selected state.
        button.setSelected(selected);
    }

    /**
     * Each binding sets the button's checked state to checked. The button must be a
     * MaterialButton or the cast throws.
     */
    @BindingAdapter("app:isChecked")
    public static void bindChecked(Button button, boolean checked) {
        ((MaterialButton) button).setChecked(checked);
        // Logs each checked value as it is bound.
        Logger.debug("bindChecked" + checked);
    }

    @BindingAdapter("app:isVisibility")
    public static void bindVisibility(View view, Boolean isVisibility) {
        Logger.debug("isVisibility" + isVisibility);
        // True shows the view and false removes it from layout with GONE; a null Boolean throws
        // when it is unboxed.
        view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = "gone_unless")
    public static void goneUnless(View view, Boolean isVisibility) {
        // Same mapping as isVisibility but without logging.
        view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:enabled")
    public static void enabled(View view, Boolean enabled) {
        // A null Boolean throws here on unboxing.
        view.setEnabled(enabled);
    }
}
