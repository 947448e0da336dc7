/*
 * Glide request listener interface that re-declares RequestListener's success and failure
 * callbacks with the same signatures; returning true from either tells Glide the result was
 * handled, so Glide does not pass it on to the target.
 */
package com.torberia.ar.modules.imageloader;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface CustomRequestListener<T> extends RequestListener<T> {

    boolean onResourceReady(T resource, Object o, Target<T> target, DataSource dataSource, boolean b);

    boolean onLoadFailed(@Nullable GlideException e, Object o, Target<T> target, boolean b);
}
