package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * Drawables by resource id, in the given theme (or the context's own theme when null).
 */
interface DrawableResolver {
    fun getDrawable(resId: Int, theme: Resources.Theme? = null): Drawable?

    /** The drawable in the context's own theme. */
    fun drawableOf(resId: Int): Drawable? = getDrawable(resId, null)

    fun createDrawable(resId: Int): Drawable? = getDrawable(resId, null)

    fun getDrawableRes(resId: Int): Drawable? = getDrawable(resId, null)

    fun resolveDrawable(resId: Int): Drawable? = getDrawable(resId, null)

    fun drawable(resId: Int): Drawable? = getDrawable(resId, null)
}
