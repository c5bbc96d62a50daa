/*
 * Shows one month inside the month list. The host supplies the shared SelectionHelper and the
 * DayItem list, and DaysAdapter binds each item through CalendarDayViewHolder. A tap returns by
 * position through onDayClick to the helper.
 */
package ru.zenvinex.fennorex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nortanix.FennoRexLayouts
import calendar.args.DayItem
import calendar.args.DayOffsetItem
import calendar.picker.SelectionHelper
import calendar.ui.CalendarDayViewHolder

/**
 * One month's days in a Monday-first grid of seven columns, a CalendarDayViewHolder per cell. A tap
 * on a day hands its key (month index × 100 + slot) to the selection helper.
 */
class MonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /**
     * Null until the host sets one; taps are dropped until then.
     */
    private var selectionHelper: SelectionHelper? = null

    private val daysAdapter = DaysAdapter()

    init {
        layoutManager = GridLayoutManager(context, DAYS_IN_WEEK).apply {
            // The leading offset cell covers the weekdays before the 1st.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // An offset item spans as many columns as its offset, so offset 2 puts the 1st in
                // the third column, Wednesday. Other cells, and positions past the list, take one
                // column.
                override fun getSpanSize(position: Int): Int =
                    (daysAdapter.days.getOrNull(position) as? DayOffsetItem)?.offset ?: 1
            }
        }
        adapter = daysAdapter
        isNestedScrollingEnabled = false
        // With no animator, the full rebind in setDays does not animate cells.
        itemAnimator = null
    }

    fun setSelectionHelper(helper: SelectionHelper?) {
        selectionHelper = helper
    }

    fun setDays(days: List<DayItem>) {
        daysAdapter.days = days
        daysAdapter.notifyDataSetChanged()
    }

    private fun onDayClick(position: Int) {
        // A position outside the current list is ignored rather than thrown.
        val day = daysAdapter.days.getOrNull(position) ?: return
        selectionHelper?.notifyIndexSelected(day.key)
    }

    private inner class DaysAdapter : RecyclerView.Adapter<CalendarDayViewHolder>() {

        var days: List<DayItem> = emptyList()

        override fun getItemCount(): Int = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(FennoRexLayouts.pcv_item_calendar_day, parent, false)
            // The holder reports a tap by adapter position, which onDayClick maps back to its
            // DayItem.
            return CalendarDayViewHolder(view, ::onDayClick)
        }

        override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
            holder.bindDay(days[position])
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
