/*
 * Item decoration that spaces list rows evenly: rows that are not last get half the spacing on
 * each side, so neighbouring rows end up the full spacing apart.
 */
package paymentdetails.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeSource
import dimens.DimensConverter

class ItemSpacingDecoration(context: Context, size: AttributeSource) : RecyclerView.ItemDecoration() {

    private val spacing: Int = DimensConverter.toPixels(size, context.resources)

    private fun RecyclerView.getChildPositionOrNull(child: View): Int? {
        val id = getChildAdapterPosition(child)
        // A position of -1, the value of NO_ID, means the view has no adapter position, and such a
        // view gets no offset.
        return if (id == RecyclerView.NO_ID.toInt()) {
            null
        } else {
            id
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildPositionOrNull(view) ?: return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        val isLast = position == lastPosition
        // Half of the spacing above every item, half below all but the last one
        outRect.top += spacing / 2
        // Example: a spacing of 16 px gives 8 above each row and 8 below all but the last. An odd
        // 15 px gives 7 and 7, because integer division drops the remainder.
        if (!isLast) {
            outRect.bottom += spacing / 2
        }
    }
}
