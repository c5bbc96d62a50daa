package colors

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import app.resources.DrawableResolver

/**
 * Reads colours from the context the provider gives at each call, so a view or fragment can be
 * asked before and after it is attached.
 */
class ThemeColorResolver(private val provider: () -> Context) : ColorResolver, DrawableResolver {

    constructor(context: Context) : this({ context })

    override fun getColor(resId: Int, theme: Resources.Theme?): Int {
        val context = provider()
        return ResourcesCompat.getColor(context.resources, resId, theme ?: context.theme)
    }

    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? {
        val context = provider()
        return ResourcesCompat.getColorStateList(context.resources, resId, theme ?: context.theme)
    }

    override fun resolveColor(resId: Int, theme: Resources.Theme?): Int = getColor(resId, theme)

    override fun resolveColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList =
        requireNotNull(getColorStateList(resId, theme)) { "No colour state list $resId" }
}
