/*
 * Data-binding adapters that let layout XML load images through Glide and show or hide views from
 * a boolean or from whether a string is empty. The generated binding code calls these static
 * methods whenever a bound value changes, and they share no state.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class BindingAdapters {

    /**
     * With requireAll false, layouts may set any subset of these attributes; unset ones arrive as
     * null, false or 0, which leaves that option off.
     */
    @BindingAdapter(value = {"srcUrl", "circleCrop", "placeholder", "roundedCorner",
            "errorResourceId"}, requireAll = false)
    public static void bindImage(ImageView imageView, String imageUrl, boolean circleCrop, Drawable placeholder, float roundedCorner, Drawable error) {
        RequestBuilder builder = Glide.with(imageView.getContext()).load(imageUrl).timeout(30000).diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null or empty URL cancels any pending Glide load into this view and shows the
        // placeholder directly, or no image if there is none.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
        } else {
            if (error != null)
                builder.error(error);
            if (circleCrop)
                builder.circleCrop();
            if (placeholder != null)
                builder.placeholder(placeholder);
            // A radius above zero crops the image to fill the view, then rounds its corners; the
            // float is truncated, so 8.7 becomes an 8-pixel radius.
            if (roundedCorner > 0)
                builder.transform(new CenterCrop(), new RoundedCorners((int) roundedCorner));
            builder.into(imageView);
        }
    }

    @BindingAdapter("goneUnless")
    public static void setGoneUnlessBoolean(View view, Boolean b) {
        view.setVisibility(b? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("goneUnless")
    public static void setGoneUnlessText(View view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("invisibleUnless")
    public static void setInvisibleUnlessText(View view, String text) {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by goneUnless.
        view.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("isEmpty")
    public static void setIsEmpty(View view, String text) {
        setGoneUnlessText(view, text);
    }
}
