/*
 * Builds the adapter delegate for day cells. Each holder inflates the day layout, creates its view
 * binding once and installs one click listener. On each bind it sets the day number, text color
 * and background from the cell's enabled flag and selection state.
 */
package calendar2

import android.widget.TextView
import colors.resolveColor
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import app.locale2.Identifiable
import app.locale2.day
import app.locale2.toCalendar
import coreui.R
import ru.zenvinex.core.android.databinding.CoreViewCalendarDayItemBinding
import selection.SelectionState
import selection.isOnEdge

internal fun createDayDelegate(
    onDayClick: (DayCell) -> Unit,
): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<DayCell, Identifiable<*>>(R.layout.core_view_calendar_day_item) {
        bindDayItem(onDayClick, this)
    }

private fun bindDayItem(
    onDayClick: (DayCell) -> Unit,
    holder: AdapterDelegateLayoutContainerViewHolder<DayCell>,
) {
    val binding = CoreViewCalendarDayItemBinding.bind(holder.itemView)

    // The listener is set once per holder and reads holder.item only when clicked, so it acts on
    // the cell bound at that moment, not the one bound when the holder was created.
    holder.itemView.setOnClickListener { onDayClicked(holder, onDayClick, holder.item) }

    holder.bind {
        bindDayText(binding, holder, it)
    }
}

private fun onDayClicked(
    holder: AdapterDelegateLayoutContainerViewHolder<DayCell>,
    onDayClick: (DayCell) -> Unit,
    it: DayCell,
) {
    // A disabled day takes the click without calling the callback.
    if (holder.item.isEnabled) {
        onDayClick(holder.item)
    }
}

private fun bindDayText(
    binding: CoreViewCalendarDayItemBinding,
    holder: AdapterDelegateLayoutContainerViewHolder<DayCell>,
    it: List<Any>
) {
    binding.date.text = holder.item.date.toCalendar().day.toString()
    binding.date.applyTextColor(textColorResFor(holder.item))
    holder.itemView.setBackgroundResource(backgroundResFor(holder.item))
}

private fun TextView.applyTextColor(colorRes: Int) {
    setTextColor(context.resolveColor(colorRes))
}

/**
 * There is no else branch, so every SelectionState case needs an entry here. Colors and drawables
 * both work because setBackgroundResource accepts either kind of resource.
 */
private fun backgroundResFor(item: DayCell): Int = when (item.selectionState) {
    SelectionState.UNSELECTED -> R.color.unselected_background
    SelectionState.SELECTED_SINGLE -> R.drawable.single_background
    SelectionState.SELECTED_START -> R.drawable.start_background
    SelectionState.SELECTED_END -> R.drawable.end_background
    SelectionState.SELECTED_RANGE -> R.color.range_background
}

/**
 * Order matters: a disabled day gets the disabled color even if it sits on a selection edge.
 */
private fun textColorResFor(item: DayCell): Int = when {
    !item.isEnabled -> R.color.disabled_text
    item.selectionState.isOnEdge() -> R.color.edge_text
    else -> R.color.default_text
}
