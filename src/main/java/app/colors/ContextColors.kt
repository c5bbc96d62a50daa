package app.colors

import android.content.Context
import android.content.res.ColorStateList
import colors.ColorResolver

/**
 * The colour [resId] in the context's own theme: `context resolveColor id`.
 */
infix fun Context.resolveColor(resId: Int): Int = ColorResolver.resolveColor(this, resId)

/**
 * The colour state list [resId] in the context's own theme.
 */
infix fun Context.resolveColorStateList(resId: Int): ColorStateList? = ColorResolver.resolveColorStateList(this, resId)
