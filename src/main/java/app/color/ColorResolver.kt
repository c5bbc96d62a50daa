package app.color

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource resolved in a context's theme.
 */
object ColorResolver {
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun resolveColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}
