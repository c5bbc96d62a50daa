/*
 * Stores the view and the padding flag for ViewSizeResolver, and compares and hashes resolvers by
 * both, so equal inputs give equal resolvers.
 */
package app.size

import android.view.View

class ViewSizeResolverImpl<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolverImpl<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + subtractPadding.hashCode()
    }
}
