/*
 * Draws a divider below each item whose next item has a different groupIndex, and reserves room
 * for it in that item's offsets. getItemOffsets and onDraw both decide through runIfGroupEnd, so
 * the reserved space and the drawing land on the same items. runIfLastItem only sets the bottom
 * offset of the final item, and no divider follows the final item.
 */
package app.ui.delegates2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AsyncDelegationAdapter

class GroupDividerDecoration(
    private val drawable: Drawable,
    private val marginHorizontal: Int = 0,
    private val marginTop: Int = 0,
    private val marginBottom: Int = 0
) : RecyclerView.ItemDecoration() {

    private fun runIfLastItem(
        adapter: AsyncDelegationAdapter,
        parent: RecyclerView,
        child: View,
        action: () -> Unit
    ) {
        val position = parent.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return
        val distToEnd = adapter.itemCount - position
        if (distToEnd == 1) action()
    }

    private fun runIfGroupEnd(
        adapter: AsyncDelegationAdapter,
        parent: RecyclerView,
        child: View,
        action: () -> Unit
    ) {
        val position = parent.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return
        val distToEnd = adapter.itemCount - position
        // Returning at distToEnd 1 keeps position + 1 inside the item list. It is also why the
        // final item is never treated as a group end.
        if (distToEnd <= 1) return

        val myGroupId = (adapter.getItems()[position] as AdapterItem).id.groupIndex
        val nextGroupId = (adapter.getItems()[position + 1] as AdapterItem).id.groupIndex
        if (myGroupId != nextGroupId) {
            action()
        }
    }


    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as AsyncDelegationAdapter
        // The two checks never both match, because a group end needs distToEnd above 1.
        // rect.bottom is marginBottom for the final item, marginTop plus the divider height plus
        // marginBottom at a group end, and untouched otherwise.
        runIfLastItem(adapter, parent, view) {
            rect.bottom = marginBottom
        }
        (parent.adapter as AsyncDelegationAdapter).let { adapter ->
            runIfGroupEnd(adapter, parent, view) {
                // For example, marginTop 8, intrinsicHeight 2 and marginBottom 4 give 14. onDraw
                // then paints the divider from 8 to 10 past the view's bottom margin, leaving 4
                // below it.
                rect.bottom = marginTop + drawable.intrinsicHeight + marginBottom
            }
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only attached children are checked, so dividers are drawn just for group ends on screen.
        // A child with no adapter position draws nothing.
        parent.children.forEach { view ->
            (parent.adapter as AsyncDelegationAdapter).let { adapter ->
                runIfGroupEnd(adapter, parent, view) {
                    val params =
                        view.layoutParams as RecyclerView.LayoutParams
                    // The divider spans the RecyclerView's width minus marginHorizontal on each
                    // side, not the child's own width.
                    val left = marginHorizontal
                    // For example, bottom 100, bottomMargin 0, marginTop 8 and intrinsicHeight 2
                    // give vertical bounds 108 to 110.
                    val top = view.bottom + params.bottomMargin + marginTop
                    val right = parent.width - marginHorizontal
                    val bottom = top + drawable.intrinsicHeight

                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(c)
                }
            }
        }
    }
}
