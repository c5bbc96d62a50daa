package calendar.args

import app.locale2.DateUtils
import app.search.query.DateSelection
import app.settings.nortanix.NortaNixSettings
import app.util4.JodaDates
import org.joda.time.LocalDate

/**
 * Состояние UI календаря.
 */
data class CalendarState(
    val isRoundtrip: Boolean = false,
    val selection: Pair<DateSelection?, DateSelection?> = null to null,
    val prices: Map<LocalDate, Long> = emptyMap(),
    val selectionType: SelectionType = SelectionType.SINGLE_DATE,
    val isBackSelection: Boolean = false,
    val startDate: LocalDate = JodaDates.toLocalDate(DateUtils.now()),
    val nortaNixParams: NortaNixSettings,
    val isSelectDaysCountEnabled: Boolean,
    val isCenterDayInContainer: Boolean,
)
