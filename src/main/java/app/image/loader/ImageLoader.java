/*
 * Wraps Glide behind a single lazily created loader that puts URLs into ImageViews. Every request
 * uses the view's context and a 30-second timeout. The styled variants also cache all disk
 * variants and can add a circle crop, a placeholder or center-cropped rounded corners. The error
 * variant also handles an empty URL by clearing the view and showing the placeholder.
 */
package app.image.loader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {
    /**
     * The JVM initializes the holder class on the first getInstance call, which creates the
     * instance lazily without explicit locking.
     */
    private static class ImageLoaderHolder{
        private static final ImageLoader INSTANCE = new ImageLoader();
    }
    public static ImageLoader getInstance(){
        return ImageLoaderHolder.INSTANCE;
    }

    public  void load2(ImageView imageView, String url){
        loadWithListener(imageView,url,null);
    }

    /**
     * 图片加载（监听器参数未使用）
     */
    public  void loadWithListener(ImageView imageView, String url, GlideRequestListener listener){
        // The timeout is in milliseconds, so 30000 is 30 seconds.
        RequestBuilder<Bitmap> builder = Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .timeout(30000);
        builder.into(imageView);
    }


    /**
     * 图片加载支持两种不同形状的设置
     */
    @SuppressLint("CheckResult")
    public void loadStyled(ImageView imageView, String url,boolean isCircle,Drawable placeholder, float round){
        RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(url)
                .timeout(30000)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty or null URL returns before into(), so the view keeps whatever it showed before.
        if (TextUtils.isEmpty(url)) { return; }
        // Glide's builder options change the builder in place, which is why the returned value can
        // be dropped.
        if (isCircle) { requestBuilder.circleCrop(); }
        if (placeholder != null) { requestBuilder.placeholder(placeholder); }
        // The float radius is truncated to whole pixels, so 12.8 becomes 12.
        if (round > 0) { requestBuilder.transform(new CenterCrop(), new RoundedCorners((int)round)); }

        requestBuilder.into(imageView);
    }

    /**
     * 图片加载失败时显示错误图片
     */
    @SuppressLint("CheckResult")
    public void loadWithError(ImageView imageView, String url,boolean isCircle,
                              Drawable placeholder, float round,Drawable errorDrawable){
        RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(url)
                .timeout(30000)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (TextUtils.isEmpty(url)){
            // Clearing cancels any request still bound to this view, so a late result cannot
            // overwrite the placeholder; a null placeholder simply empties the view.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
            return;
        }
        if (errorDrawable != null){ requestBuilder.error(errorDrawable); }
        if (isCircle){ requestBuilder.circleCrop(); }
        if (placeholder != null){ requestBuilder.placeholder(placeholder); }
        if (round > 0){ requestBuilder.transform(new CenterCrop(), new RoundedCorners((int)round)); }

        requestBuilder.into(imageView);
    }

    private ImageLoader(){}
}
