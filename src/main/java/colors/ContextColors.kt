package colors

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** The colour [resId] in this context's own theme. */
fun Context.resolveColor(resId: Int): Int = ColorResolver.resolveColor(this, resId)

/** The colour [resId] in this context's own theme. */
fun Context.color(resId: Int): Int = ColorResolver.resolveColor(this, resId)

/** The colour [resId] as the resources give it, without a theme. */
fun Resources.colorFromResources(resId: Int): Int = ResourcesCompat.getColor(this, resId, null)
