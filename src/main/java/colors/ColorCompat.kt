package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] of the context, as the card views call it with the context passed in. */
fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
