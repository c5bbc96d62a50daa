/*
 * Binds month header cells. The binding is made once per holder, and each bind writes the cell's
 * date, formatted by month and year, into the title.
 */
package calendar2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import app.locale2.DateUtils
import app.locale2.Identifiable
import coreui.R
import ru.zenvinex.core.android.databinding.CoreViewCalendarMonthItemBinding
import java.util.Locale

/**
 * Отображает ячейку с названием месяца.
 */
internal fun createMonthDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<MonthCell, Identifiable<*>>(R.layout.core_view_calendar_month_item) {
        bindMonthItem(this)
    }

private fun bindMonthItem(holder: AdapterDelegateLayoutContainerViewHolder<MonthCell>) {
    val binding = CoreViewCalendarMonthItemBinding.bind(holder.itemView)

    holder.bind {
        bindMonthTitle(binding, holder, it)
    }
}

private fun bindMonthTitle(
    binding: CoreViewCalendarMonthItemBinding,
    holder: AdapterDelegateLayoutContainerViewHolder<MonthCell>,
    it: List<Any>
) {
    binding.title.text = DateUtils.formatTime(
        input = holder.item.date,
        format = "LLLL yyyy",
    ).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}
