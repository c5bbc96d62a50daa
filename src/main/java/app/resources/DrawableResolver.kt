package app.resources

import android.content.res.ColorStateList
import android.content.res.Resources

/**
 * Colours by resource id, in the given theme (or the context's own theme when null), as the views
 * that resolve their tints themselves implement it.
 */
interface DrawableResolver {
    fun resolveColor(resId: Int, theme: Resources.Theme? = null): Int

    fun resolveColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList
}
