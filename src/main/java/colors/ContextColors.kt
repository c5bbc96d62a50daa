package colors

import android.content.Context

/** The colour [resId] in this context's own theme. */
fun Context.resolveColor(resId: Int): Int = ColorResolver.resolveColor(this, resId)
