/*
 * Decorates a list in two passes: getItemOffsets reserves the divider's intrinsic height below
 * each row, and onDraw paints the divider into that space. Both passes skip the row that isLast
 * picks, so they stay in step.
 */
package uploaderui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a list, each inset by [insetDp] on both sides, and leaves
 * room for it below every row but the last.
 */
class DrawableDecoration(
    private val divider: Drawable,
    private val insetDp: Int,
) : RecyclerView.ItemDecoration() {

    private fun isLast(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position counts as last and gets no divider. With no adapter the
        // count is 0, so no position matches -1.
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(parent, view)) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Density turns dp into pixels; for example, 16dp at density 2.0 gives 32px.
        val inset = (insetDp * parent.resources.displayMetrics.density).toInt()
        parent.children.filterNot { isLast(parent, it) }.forEach { child ->
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft + inset, top, parent.width - parent.paddingRight - inset, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
