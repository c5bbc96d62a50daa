/*
 * Spaces list items and paints a tinted background behind each visible run of one group.
 * getItemOffsets gives tight gaps inside a group and wider gaps between groups. onDraw paints one
 * shared drawable per group of visible children, resetting its tint and bounds before each draw.
 * The adapter must be an AsyncDelegationAdapter whose items are AdapterItem, and for drawing also
 * T.
 */
package app.ui.delegates2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import passenger.adapter.PassengerAdapterItem
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AsyncDelegationAdapter

class GroupBackgroundDecoration<T : PassengerAdapterItem>(
    private val background: Drawable?,
    private val itemVerticalOffset: Int,
    private val groupVerticalOffset: Int,
    private val groupPadding: Int
) : RecyclerView.ItemDecoration() {

    private var sideInset = 0

    /**
     * Example: groupVerticalOffset 16 and groupPadding 8 give 32 after a group's last item. That
     * leaves room for 8 of padded background below one group, 8 above the next, and 16 between
     * them.
     */
    private val bottomGroupSpacing = groupVerticalOffset + groupPadding * 2

    /**
     * Only adapter position 0 gets top padding. Later groups rely on the previous item's
     * bottomGroupSpacing instead.
     */
    private fun isFirstInGroup(position: Int): Boolean =
        position == 0

    private fun isSameGroupAsNext(adapter: AsyncDelegationAdapter, position: Int): Boolean {
        val itemType = (adapter.getItems()[position] as AdapterItem).id.groupId()

        // Null at the final position, so nextType is null there.
        val nextIndex = (position + 1)
            .takeIf { adapter.itemCount - position > 1 }

        val nextType: Int? = nextIndex?.let {
            (adapter.getItems()[it] as AdapterItem).id.groupId()
        }

        return itemType == nextType
    }

    private fun isLastItem(adapter: AsyncDelegationAdapter, position: Int): Boolean =
        position == adapter.itemCount - 1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter as AsyncDelegationAdapter

        outRect.bottom =
            when {
                // The same-group check runs first, so isLastItem only decides for an item without
                // a following item of its group.
                isSameGroupAsNext(adapter, position) -> itemVerticalOffset
                isLastItem(adapter, position) -> groupPadding
                else -> bottomGroupSpacing
            }

        outRect.top =
            if (isFirstInGroup(position)) groupPadding
            else 0
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as AsyncDelegationAdapter
        val left = sideInset
        val right = parent.width - sideInset

        // Children are grouped by group id and color; a child without an adapter position skips drawing entirely.
        parent.children
            .groupBy { view ->
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.getItems()[position] as T
                item.id.groupId() to item.groupColorRes
            }.forEach { (groupIdColor, groupViews) ->
                val (_, colorRes) = groupIdColor
                // groupBy keeps child order, so the background runs from the group's first child
                // to its last, extended by groupPadding on both sides. For example, a top of 40, a
                // bottom of 200 and padding 8 give 32 to 208.
                val top = groupViews.first().top - groupPadding
                val bottom = groupViews.last().bottom + groupPadding

                val color = ContextCompat.getColor(parent.context, colorRes)
                background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                background?.setBounds(left, top, right, bottom)
                background?.draw(canvas)
            }


    }
}
