package app.image.loader;

import com.bumptech.glide.request.RequestListener;

/**
 * Adds no methods to RequestListener and uses it as a raw type.
 */
public interface GlideRequestListener extends RequestListener {

}
