/*
 * Binds one calendar day cell in a RecyclerView. A day is either a hidden, disabled offset cell or
 * a priced day with a number, an optional price label and a layered selection background. bindDay
 * does a full bind. bindPayloadChanges redraws only the parts named in the payload, using the same
 * background, price and colour helpers, so both paths give the same look. A tap reports the
 * holder's adapter position to the optional listener.
 */
package calendar.ui

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.size.Dimension
import app.nortanix.Strings
import app.resources2.ResourceDensity
import app.resources2.createFromView
import calendar.args.DayItem
import calendar.args.DayOffsetItem
import calendar.args.DayPriceItem
import calendar.args.SelectionState
import calendar.args.SelectionState.UNSELECTED_END
import calendar.args.SelectionState.UNSELECTED_SINGLE
import calendar.args.SelectionState.UNSELECTED_START
import calendar.picker.DayColorProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenvinex.fennorex.ui.databinding.PcvItemCalendarDayBinding

internal class CalendarDayViewHolder(
    itemView: View,
    clickListener: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(itemView), ResourceDensity by ResourceDensity.createFromView(itemView) {

    /**
     * The binding is created on first access and then reused, so the view lookup runs once per
     * holder rather than on every bind.
     */
    private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        PcvItemCalendarDayBinding.bind(viewHolder.itemView)
    }

    init {
        // adapterPosition is read when the tap happens, so a moved or recycled holder reports its
        // current position. While the item is being removed, that value can be
        // RecyclerView.NO_POSITION.
        itemView.setOnClickListener { clickListener?.invoke(this@CalendarDayViewHolder.adapterPosition) }
    }

    /**
     * @return triple: левая вставка, правая вставка, верхняя/нижняя вставка.
     */
    private fun computeLayerInsets(foregroundState: SelectionState): Triple<Int, Int, Int> {
        // Unselected edges get a one-unit gap on the side where they start or end, and a single
        // unselected day gets both sides. For example, UNSELECTED_START gives (onePx, 0, v) and
        // UNSELECTED_END gives (0, onePx, v).
        val onePx = 1.0f.dp()
        val startInset = when (foregroundState) {
            UNSELECTED_START, UNSELECTED_SINGLE -> onePx
            else -> 0
        }
        val endInset = when (foregroundState) {
            UNSELECTED_END, UNSELECTED_SINGLE -> onePx
            else -> 0
        }
        // Non-selectable states get no top or bottom gap, so the layer fills the full cell height.
        val verticalInset = if (!foregroundState.isSelectable) 0 else onePx
        return Triple(startInset, endInset, verticalInset)
    }

    /**
     * 设置背景 LayerDrawable 的图层；选择受限时为最上层设置内边距。
     */
    private fun bindDayBackground(day: DayPriceItem) {
        val startState = day.selectionState.primaryState
        val endState = day.selectionState.secondaryState
        // LayerDrawable draws its array from the bottom up. When the selection is restricted and a
        // cover state exists, the cover colour sits under the primary and secondary layers.
        // Otherwise only those two layers are stacked.
        val layers = when {
            day.isSelectionRestricted && day.selectionState.coverState != null -> arrayOf(
                getDrawable(DayColorProvider.getSelectionColor(day.selectionState.coverState)),
                getDrawable(DayColorProvider.getSelectionColor(startState)),
                getDrawable(DayColorProvider.getSelectionColor(endState)),
            )

            else -> arrayOf(
                getDrawable(DayColorProvider.getSelectionColor(startState)),
                getDrawable(DayColorProvider.getSelectionColor(endState)),
            )
        }
        val layerDrawable = LayerDrawable(layers)
        if (day.isSelectionRestricted) {
            // Only the top layer, which is the secondary-state drawable in both branches, is
            // inset, based on that state. The Triple is ordered start, end, vertical, but
            // setLayerInset takes left, top, right, bottom, so the arguments are passed as first,
            // third, second, third.
            val insets = computeLayerInsets(endState)
            layerDrawable.setLayerInset(
                layers.lastIndex,
                insets.first,
                insets.third,
                insets.second,
                insets.third,
            )
        }
        // Each call assigns a new LayerDrawable, so insets from a previously bound day never carry
        // over to a recycled holder.
        itemView.background = layerDrawable
    }

    /**
     * For the center day, GONE removes the price from layout. Otherwise INVISIBLE keeps its space.
     * The text is cleared in both cases, so a recycled holder shows no stale price.
     */
    private fun updatePriceVisibility(isCenterDayInContainer: Boolean) {
        if (isCenterDayInContainer) {
            ui.dayPrice.visibility = View.GONE
        } else {
            ui.dayPrice.visibility = View.INVISIBLE
        }
        ui.dayPrice.text = null
    }

    private fun bindPrice(context: Context, day: DayPriceItem) {
        // Visibility is reset here because an earlier updatePriceVisibility call on this recycled
        // holder may have hidden the label.
        ui.dayPrice.visibility = View.VISIBLE
        ui.dayPrice.text = context.getString(Strings.dayPriceFormat, day.price)
        ui.dayPrice.setTextColor(DayColorProvider.getSecondaryTextColor(day, context))
    }

    private fun bindTextColors(day: DayPriceItem, context: Context) {
        ui.dayNumber.setTextColor(DayColorProvider.getPrimaryTextColor(day, context))
        ui.dayPrice.setTextColor(DayColorProvider.getSecondaryTextColor(day, context))
    }

    fun bindDay(day: DayItem) {
        with(itemView) {
            when (day) {
                is DayOffsetItem -> {
                    // Offset cells keep their grid slot but are hidden and disabled, so taps on
                    // them do not reach the click listener.
                    visibility = View.INVISIBLE
                    isEnabled = false
                }

                is DayPriceItem -> {
                    visibility = View.VISIBLE
                    isEnabled = true

                    bindDayBackground(day)

                    ui.dayNumber.text = day.number.toString()
                    ui.dayNumber.setTextColor(DayColorProvider.getPrimaryTextColor(day, context))
                    // The price shows only for selectable days that have one; every other day goes
                    // through updatePriceVisibility.
                    if (!day.isUnselectable && day.price != null) {
                        bindPrice(context, day)
                    } else {
                        updatePriceVisibility(day.isCenterDayInContainer)
                    }
                }
            }
        }
    }

    /**
     * This is a partial rebind keyed by payload names. "price" re-evaluates the label,
     * "selectionState" redraws the background and both text colours, and "isLowPrice" recolours
     * only the price. Items that are not DayPriceItem are ignored.
     */
    fun bindPayloadChanges(day: DayItem, changes: List<String>) {
        with(itemView) {
            if (day !is DayPriceItem) return
            if (changes.contains("price")) {
                if (day.isUnselectable || day.price == null) {
                    updatePriceVisibility(day.isCenterDayInContainer)
                } else {
                    bindPrice(context, day)
                }
            }
            if (changes.contains("selectionState")) {
                bindDayBackground(day)
                bindTextColors(day, context)

                // After the recolouring, a missing price is hidden again, while a present price
                // keeps its current visibility.
                if (day.price == null) {
                    updatePriceVisibility(day.isCenterDayInContainer)
                }
            } else if (changes.contains("isLowPrice")) {
                ui.dayPrice.setTextColor(DayColorProvider.getSecondaryTextColor(day, context))
            }
        }
    }
}
