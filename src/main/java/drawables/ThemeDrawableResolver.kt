package drawables

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Reads drawables from the context the provider gives at each call.
 */
class ThemeDrawableResolver(private val provider: () -> Context) : DrawableResolver {

    constructor(context: Context) : this({ context })

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
        val context = provider()
        return ResourcesCompat.getDrawable(context.resources, resId, theme ?: context.theme)
    }
}
