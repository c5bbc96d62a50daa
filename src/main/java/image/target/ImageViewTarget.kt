/*
 * Binds the animated target to an ImageView, reading and setting the view's own drawable.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : AnimatedDrawableTarget<ImageView>() {

    override val drawable: Drawable? get() = view.drawable
    override fun setDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

    /**
     * Equality and hashCode both depend only on the wrapped view.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageViewTarget && view == other.view
    }

    override fun hashCode() = view.hashCode()

}
