/*
 * A DrawableTarget that also exposes a View of covariant type T.
 */
package app.image.target

import android.view.View

interface ViewTarget<out T : View> : DrawableTarget {
    fun getView(): T
}
