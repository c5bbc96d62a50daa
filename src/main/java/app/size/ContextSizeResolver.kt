/*
 * Sizes things by the device display. computeSize reads the context's display metrics and returns
 * a square Size whose two sides both equal the larger screen dimension in pixels. Equality and
 * hashing go by the context.
 */
package app.size

import android.content.Context

class ContextSizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun computeSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Both dimensions use the larger side of the display.
        val maxDimension = toPixels(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        // For a 1080 by 2400 display this gives Size(2400, 2400) in pixels.
        return Size(maxDimension, maxDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
