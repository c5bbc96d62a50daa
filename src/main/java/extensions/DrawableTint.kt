package extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * This drawable tinted with [color]; the tint goes on a mutated copy, so other users of the same
 * resource keep its own colour.
 */
fun Drawable.tintColor(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }
