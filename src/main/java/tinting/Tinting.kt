package tinting

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import colors.ColorResolver

/**
 * Tints the drawable with a colour resource, resolved in the context's theme.
 */
fun Drawable.tint(context: Context, colorRes: Int) {
    DrawableCompat.setTint(this, ColorResolver.resolveColor(context, colorRes))
}
