package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tintDrawable(tintColor: Int, isInEditMode: Boolean = false): Drawable {
    // In edit mode the drawable itself is tinted and returned.
    return if (isInEditMode) {
        this.setTint(tintColor)
        this
    } else {
        DrawableCompat.wrap(this).apply {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(mutate(), tintColor)
        }
    }
}

/** [drawable] tinted with [tintColor], as [Drawable.tintDrawable] does. */
fun tintDrawable(drawable: Drawable, tintColor: Int): Drawable = drawable.tintDrawable(tintColor)

/** The same with a colour state list, as [colors.ColorResolver.color] gives it; null clears the tint. */
fun Drawable.tintDrawable(tint: ColorStateList?): Drawable = DrawableCompat.wrap(this).apply { DrawableCompat.setTintList(mutate(), tint) }

fun Drawable.tintDrawableRes(context: Context, @ColorRes tintColorRes: Int, isInEditMode: Boolean = false): Drawable {
    val tintColorInt = ContextCompat.getColor(context, tintColorRes)
    return tintDrawable(tintColorInt, isInEditMode)
}
