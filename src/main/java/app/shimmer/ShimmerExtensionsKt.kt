/*
 * Show or hide a shimmer layout, starting or stopping its animation together with its visibility.
 */
package app.shimmer

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.hideAndStopShimmer() {
    visibility = View.GONE
    stopShimmer()
}

fun ShimmerFrameLayout.showShimmer() {
    visibility = View.VISIBLE
    startShimmer()
    bringToFront()
}
