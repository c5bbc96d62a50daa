package app.colors

import android.content.Context
import colors.ColorResolver

/**
 * The colour [resId] in the context's own theme: `context resolveColor id`.
 */
infix fun Context.resolveColor(resId: Int): Int = ColorResolver.resolveColor(this, resId)
