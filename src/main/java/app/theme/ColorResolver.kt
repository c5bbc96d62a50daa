package app.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour resource resolved in the context's theme. */
object ColorResolver {

    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
