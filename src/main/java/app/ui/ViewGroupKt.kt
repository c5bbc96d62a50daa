/*
 * Rebuilds a view group from a list, one created view per item with an inflated divider between
 * neighbours, and finds an activity's content root.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.text.R
import app.result.GeneratedMarker

@GeneratedMarker
inline fun <T> ViewGroup.populateViews(
    items: List<T>,
    viewCreator: (T) -> View
) {
    removeAllViews()
    items.forEachIndexed { index, item ->
        if (index != 0) {
            View.inflate(this.context, R.layout.divider_for_linear_layout, this)
        }
        val view = viewCreator(item)
        this.addView(view)
    }
}

fun Activity.getContentView(): ViewGroup {
    return findViewById(android.R.id.content)
}
