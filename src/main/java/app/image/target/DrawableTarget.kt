/*
 * Main-thread callbacks that give a target its placeholder, error or result drawable.
 */
package app.image.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {
    @MainThread
    fun onStart(placeholder: Drawable?)

    @MainThread
    fun onError(error: Drawable?)

    @MainThread
    fun onSuccess(result: Drawable)
}
