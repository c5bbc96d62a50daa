package app.insurance

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room under the last row for the container that stands over the list's bottom (the sheet's
 * button), so the last row can scroll out from under it. The height is read at each layout.
 */
internal class InsurancesItemDecoration(
    private val bottomContainerHeight: () -> Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position == last) bottomContainerHeight() else 0
    }
}
