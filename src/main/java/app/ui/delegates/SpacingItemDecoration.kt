/*
 * Adds a fixed gap before every item except adapter position 0: on the left when horizontal,
 * otherwise on top. The size is resolved to pixels once, when the decoration is constructed.
 */
package app.ui.delegates

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeSource
import dimens.ContextDimensionResolver

class SpacingItemDecoration(
    context: Context,
    size: AttributeSource,
    private val horizontal: Boolean = false,
) : RecyclerView.ItemDecoration() {

    private val spacing = with(ContextDimensionResolver(context)) { size.resolve() }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view that is being removed reports NO_POSITION, which is not 0, so it still receives
        // the spacing.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0){
            return
        }
        if (horizontal) outRect.left += spacing
        else outRect.top += spacing
    }
}
