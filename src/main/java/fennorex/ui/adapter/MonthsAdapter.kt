/*
 * Shows the calendar's months in a RecyclerView and updates them by diff. setMonths swaps the
 * months list, then DiffUtil compares the old and new lists and dispatches the changes; every bind
 * method reads that same list by position. A changed month gets a payload when its first day is
 * unchanged, and the payload bind turns that into a partial rebind.
 */
package fennorex.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.nortanix.FennoRexLayouts
import calendar.args.MonthItem
import calendar.picker.SelectionHelper
import calendar.ui.CalendarMonthViewHolder

/**
 * The price calendar's months, one CalendarMonthViewHolder each. A month whose days changed but
 * whose first day did not is rebound without its title.
 */
internal class MonthsAdapter(
    private val selectionHelper: SelectionHelper?,
) : RecyclerView.Adapter<CalendarMonthViewHolder>() {

    /**
     * Written only in setMonths, so each change passes through the diff.
     */
    var months: List<MonthItem> = emptyList()
        private set

    /** The months as the list shows them. */
    val items: List<MonthItem> get() = months

    fun setMonths(newMonths: List<MonthItem>) {
        val oldMonths = months
        // Assigned before dispatching, so the counts and binds that follow the dispatch read the
        // new list.
        months = newMonths
        DiffUtil.calculateDiff(MonthsDiff(oldMonths, newMonths)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FennoRexLayouts.pcv_item_calendar_month, parent, false)
        return CalendarMonthViewHolder(view, selectionHelper)
    }

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        holder.bindMonth(months[position], fullUpdate = true)
    }

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int, payloads: MutableList<Any>) {
        // A null payload reaches here as an empty list, so a month whose first day moved gets a
        // full bind.
        holder.bindMonth(months[position], fullUpdate = payloads.isEmpty())
    }

    private class MonthsDiff(
        private val oldMonths: List<MonthItem>,
        private val newMonths: List<MonthItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldMonths.size

        override fun getNewListSize(): Int = newMonths.size

        /**
         * Months pair up by index: index 3 in both lists is one month, which may have changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldMonths[oldItemPosition].index == newMonths[newItemPosition].index

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldMonths[oldItemPosition] == newMonths[newItemPosition]

        /** Same first day: only the days changed, so the title is kept. */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            if (oldMonths[oldItemPosition].firstPriceItem.realDate == newMonths[newItemPosition].firstPriceItem.realDate) DAYS_CHANGED else null
    }

    private companion object {
        /**
         * Only whether a payload exists matters; its text is never read.
         */
        const val DAYS_CHANGED = "days"
    }
}
