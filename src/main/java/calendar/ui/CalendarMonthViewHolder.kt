/*
 * Binds one month item: a title taken from the first priced day's date, plus a grid fed with the
 * month's days. The grid receives the selection helper once per holder, the title is rebuilt only
 * on a full update, and the days are pushed on every call.
 */
package calendar.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import calendar.args.MonthItem
import calendar.picker.SelectionHelper
import calendar.picker.formatDate
import calendar.picker.parseDate
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import java.util.Locale
import ru.zenvinex.fennorex.ui.databinding.PcvItemCalendarMonthBinding

internal class CalendarMonthViewHolder(
    itemView: View,
    selectionHelper: SelectionHelper?,
) : RecyclerView.ViewHolder(itemView) {

    private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        PcvItemCalendarMonthBinding.bind(viewHolder.itemView)
    }

    init {
        ui.monthGrid.setSelectionHelper(selectionHelper)
    }

    fun bindMonth(month: MonthItem, fullUpdate: Boolean) {
        if (fullUpdate) {
            // The stored date must parse with pattern yyyy-MM-dd, or the !! throws. LLLL gives the
            // stand-alone month name, whose first letter is uppercased in the default locale.
            val date = month.firstPriceItem.formattedDate.parseDate("yyyy-MM-dd")
            ui.monthTitle.text = date!!.formatDate("LLLL yyyy").replaceFirstChar { firstLetter ->
                if (firstLetter.isLowerCase()) {
                    firstLetter.uppercase(Locale.getDefault())
                } else {
                    firstLetter.toString()
                }
            }
        }

        ui.monthGrid.setDays(month.days)
    }
}
