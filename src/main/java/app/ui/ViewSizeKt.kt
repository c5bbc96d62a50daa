package app.ui

import android.view.View

/**
 * Sets the view's layout size; a side that is not given keeps its current value.
 */
fun View.updateSize(width: Int = layoutParams.width, height: Int = layoutParams.height) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

/** The spacing rows' form: the view takes [height] as its layout height, the gap it stands for. */
fun View.setMargin(height: Int) = updateSize(height = height)
