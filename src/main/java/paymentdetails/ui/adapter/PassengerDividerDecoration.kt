/*
 * Draws a horizontal divider below passenger rows and reserves space for it, but leaves it out
 * above a passenger whose state is marked as a child without a place, so that passenger stays
 * grouped with the row above. Adapter positions index straight into the passengers list, so the
 * list must match the adapter's items one for one. getItemOffsets splits the divider's space
 * between two neighbouring rows: the upper row keeps the top margin and the lower row holds the
 * divider height plus the bottom margin. onDraw then paints the drawable into that space below
 * each qualifying row.
 */
package paymentdetails.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeSource
import app.size.toPixels
import app.payment.details.RailwayPassengerState
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.paymentdetails.ui.common.R

class PassengerDividerDecoration(
    private val context: Context,
    private val passengers: List<RailwayPassengerState>,
    drawableRes: Int = R.drawable.divider,
    dividerMarginHorizontal: AttributeSource = AttributeSource.fromValue(0f),
    dividerMarginTop: AttributeSource = AttributeSource.fromValue(0f),
    dividerMarginBottom: AttributeSource = AttributeSource.fromValue(0f),
) : RecyclerView.ItemDecoration(),
    ResourceDensity by create(ResourceDensity.DEFAULT, context) {

    /**
     * Construction throws if the resource yields no drawable, so every later offset and draw can
     * rely on its intrinsic height.
     */
    private val divider: Drawable = createDrawable(drawableRes)!!
    /**
     * Margins are converted to pixels once, here, and reused for every row.
     */
    private val marginHorizontal = toPixels(dividerMarginHorizontal, context.resources)
    private val marginTop = toPixels(dividerMarginTop, context.resources)
    private val marginBottom = toPixels(dividerMarginBottom, context.resources)

    /**
     * Runs the action only for a row that has an adapter position, is not the adapter's last item,
     * and whose flag argument is false.
     */
    private fun RecyclerView.Adapter<*>.runIfNotLast(
        parent: RecyclerView,
        child: View,
        isChildWithoutPlace: Boolean,
        action: () -> Unit,
    ) {
        val childPosition = parent.getChildPosition(child)
        if (childPosition != null && childPosition != (itemCount - 1) && !isChildWithoutPlace) {
            action()
        }
    }

    /**
     * Maps NO_POSITION to null so callers can skip rows that have no adapter position.
     */
    private fun RecyclerView.getChildPosition(child: View): Int? {
        val childPosition = this.getChildAdapterPosition(child)
        return if (childPosition == RecyclerView.NO_POSITION) null else childPosition
    }

    /**
     * True when the passenger after the given index is a child without a place. For the last index
     * it throws an index error, so callers must exclude that case or catch the error.
     */
    private fun isNextSameGroup(currentPassengerIndex: Int): Boolean {
        return passengers[currentPassengerIndex + 1].isChildWithoutPlace
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val childPosition = parent.getChildPosition(view) ?: return
        val parentCount = parent.adapter?.itemCount ?: 0
        val isFirst = childPosition == 0
        val isLast = childPosition == parentCount - 1

        // The divider drawn below an item takes the top margin from its own bottom offset
        // and its height plus the bottom margin from the next item's top offset.
        when {
            // A single row has no next passenger, so it only gets the bottom gap and the group
            // lookup is never made.
            isFirst && isLast -> {
                rect.bottom = marginTop
            }
            isFirst -> {
                if (!isNextSameGroup(childPosition)) {
                    rect.bottom = marginTop
                }
            }
            isLast -> {
                rect.top = divider.intrinsicHeight + marginBottom
            }
            else -> {
                rect.top = divider.intrinsicHeight + marginBottom
                if (!isNextSameGroup(childPosition)) {
                    rect.bottom = marginTop
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEachIndexed { index, view ->
            (parent.adapter as RecyclerView.Adapter<*>).runIfNotLast(
                parent,
                view,
                // The last passenger has no next one.
                try {
                    // For the last row the lookup one past the end throws and becomes false;
                    // runIfNotLast still skips that row because it is last.
                    isNextSameGroup(parent.getChildAdapterPosition(view))
                } catch (e: Exception) {
                    false
                },
            ) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                val left: Int = marginHorizontal
                val top: Int = view.bottom + params.bottomMargin
                val right: Int = parent.width - marginHorizontal
                val bottom = top + divider.intrinsicHeight

                // With top = 200, a height of 1, marginTop = 8 and marginBottom = 8, the bounds
                // run from 208 to 209, so the drawn height equals the divider's height.
                divider.setBounds(left, top + marginTop, right, bottom + marginTop)
                divider.draw(c)
            }
        }
    }
}
