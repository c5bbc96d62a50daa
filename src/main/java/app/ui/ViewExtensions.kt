/*
 * View helpers for elevation, visibility, click handling and refresh indicator colours.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import colors.ColorResolver
import app.common.text.ColorRes

fun View.makeTransparent() {
    // Only the elevation is set to zero; alpha and background stay as they were.
    ViewCompat.setElevation(this, 0f)
}

fun SwipeRefreshLayout.applyRefreshColors() {
    setColorSchemeResources(ColorRes.refreshIndicator)
    setProgressBackgroundColorSchemeColor(context.getColor(ColorRes.refreshBackground))
}

fun View.setClickAction(clickListener: (() -> Unit)?) =
    clickListener?.let { listener -> setOnClickListener { listener() } } ?: setOnClickListener(null)

fun View.setThrottledClickListener(intervalMillis: Int = 500, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // lastClickTime starts at 0, so the first click always runs. It is stamped after
            // action returns, so with 500, a click 300 ms after the previous action finished is
            // ignored.
            if (System.currentTimeMillis() - lastClickTime < intervalMillis) return
            action()
            lastClickTime = System.currentTimeMillis()
        }
    })
}


fun View.setElevationResource(elevationResId: Int) {
    ViewCompat.setElevation(this, getViewDimensionPixelSize(elevationResId).toFloat())
}

fun View.setVisible(value: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}
