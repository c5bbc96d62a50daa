/*
 * Builds a ViewSizeResolverImpl that subtracts padding unless told otherwise.
 */
package app.size

import android.view.View

fun <T : View> ViewSizeResolver(
    view: T,
    subtractPadding: Boolean = true,
): ViewSizeResolver<T> {
    return ViewSizeResolverImpl(view, subtractPadding)
}
