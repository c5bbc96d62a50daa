/*
 * Adds a factory on ResourceProvider's companion that makes a provider bound to one context.
 */
package resourceprovider

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The provider of [context]'s drawables. */
fun ResourceProvider.Companion.create(context: Context): ResourceProvider = object : ResourceProvider {
    // ContextCompat picks the drawable lookup that suits the running API level.
    override fun drawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
