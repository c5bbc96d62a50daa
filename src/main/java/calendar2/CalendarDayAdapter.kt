package calendar2

import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemAdapter

/**
 * Отображает ячейки календаря трёх видов: месяцы, дни и пустые ячейки
 */
internal class CalendarDayAdapter(
    onDayClick: (DayCell) -> Unit,
) : DelegatingItemAdapter<Identifiable<*>>(
    createMonthDelegate(),
    createDayDelegate(onDayClick),
    createEmptyDelegate(),
)
