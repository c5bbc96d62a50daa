/*
 * Maps day selection states and day flags to color resources. getSelectionColor returns a resource
 * id for the caller to resolve. The two text-color methods pick a resource by checking flags in a
 * fixed priority order and resolve it against the Context.
 */
package calendar.picker

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.nortanix.SelectionColorIds
import app.nortanix.StateColorIds
import calendar.args.DayPriceItem
import calendar.args.SelectionState

object DayColorProvider {

    /**
     * Resolves a resource id to a packed color int through ContextCompat, using the Context's
     * theme.
     */
    @ColorInt
    private fun resolveColor(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Returns a resource id, not a color. Each DISABLE variant shares the resource of its
     * UNSELECTED counterpart.
     */
    @ColorRes
    fun getSelectionColor(selectionState: SelectionState): Int = when (selectionState) {
        SelectionState.SELECTED_SINGLE -> SelectionColorIds.selectedSingle
        SelectionState.SELECTED_START -> SelectionColorIds.selectedStart
        SelectionState.SELECTED_END -> SelectionColorIds.selectedEnd
        SelectionState.SELECTED_RANGE -> SelectionColorIds.selectedRange

        SelectionState.UNSELECTED_SINGLE,
        SelectionState.DISABLE_SINGLE,
        -> SelectionColorIds.unselectedSingle

        SelectionState.UNSELECTED_START,
        SelectionState.DISABLE_START,
        -> SelectionColorIds.unselectedStart

        // The range shape takes its resource from StateColorIds, unlike the other edge shapes.
        SelectionState.UNSELECTED_RANGE,
        SelectionState.DISABLE_RANGE,
        -> StateColorIds.unselectedRange

        SelectionState.UNSELECTED_END,
        SelectionState.DISABLE_END,
        -> SelectionColorIds.unselectedEnd

        // Plain available days and fully disabled days share one background.
        SelectionState.AVAILABLE,
        SelectionState.DISABLE,
        -> StateColorIds.available
    }

    /**
     * The first matching flag wins, so an unselectable day never shows the selection-available
     * color, even when that flag is also set.
     */
    @ColorInt
    fun getPrimaryTextColor(dayUi: DayPriceItem, context: Context): Int {
        val colorRes = when {
            dayUi.isUnselectable -> StateColorIds.unselectableText
            dayUi.isSelectionRestricted -> StateColorIds.primaryText
            dayUi.isAnySelectionAvailable -> StateColorIds.selectionAvailableText
            else -> StateColorIds.primaryText
        }
        return resolveColor(colorRes, context)
    }

    /**
     * Low-price coloring applies only when the day is neither restricted nor offering a selection.
     */
    @ColorInt
    fun getSecondaryTextColor(dayUi: DayPriceItem, context: Context): Int {
        val colorRes = when {
            dayUi.isSelectionRestricted -> StateColorIds.secondaryText
            dayUi.isAnySelectionAvailable -> StateColorIds.selectionAvailableText
            dayUi.isLowPrice -> StateColorIds.lowPriceText
            else -> StateColorIds.secondaryText
        }
        return resolveColor(colorRes, context)
    }
}
