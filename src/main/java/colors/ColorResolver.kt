package colors

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources

/**
 * Colours by resource id, resolved in the given theme (or the context's own theme when null).
 */
interface ColorResolver {
    fun getColor(resId: Int, theme: Resources.Theme? = null): Int

    fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList?

    /** The colour as a state list in the context's own theme; text colours and tints both take it. */
    fun color(resId: Int): ColorStateList? = getColorStateList(resId, null)

    /** The colour in the context's own theme, as a screen that is one reads it. */
    fun resolveColor(resId: Int): Int = getColor(resId)

    /** The same, under the name the seat confirmation view uses. */
    fun colorFromAttr(resId: Int): Int = getColor(resId)

    companion object {
        /** The colour in the context's own theme. */
        fun resolveColor(context: Context, resId: Int): Int = ThemeColorResolver(context).getColor(resId)

        /** The same, under the name other callers use. */
        fun resolve(context: Context, resId: Int): Int = resolveColor(context, resId)

        /** The colour in the context's own theme, as the uploader's file rows read it. */
        fun getColor(context: Context, resId: Int): Int = resolveColor(context, resId)

        /** The colour state list in the context's own theme, for tints. */
        fun getColorStateList(context: Context, resId: Int): ColorStateList? = resolveColorStateList(context, resId)

        /** The colour state list in the context's own theme. */
        fun resolveColorStateList(context: Context, resId: Int): ColorStateList? =
            ThemeColorResolver(context).getColorStateList(resId, null)
        /**
         * The colour [resId] from the resolver in scope, as with(ColorResolver) { resolveColor(id) }
         * reads it inside a screen that is one.
         */
        fun ColorResolver.resolveColor(resId: Int): Int = getColor(resId)
    }
}
