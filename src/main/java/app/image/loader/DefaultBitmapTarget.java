/*
 * Bitmap image target constructed with no ImageView, passing null to its parent.
 */
package app.image.loader;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class DefaultBitmapTarget extends BitmapImageViewTarget {

    protected DefaultBitmapTarget(){
        super(null);
    }

}
