package dates

import java.util.Date
import org.joda.time.Period
import travel.BirthDate

/**
 * Years, months and days from [birthDate] to [dueDate]; null when the birth is after [dueDate],
 * so no period can be computed.
 */
fun calculatePeriod(birthDate: BirthDate, dueDate: Date): Period? =
    if (birthDate.value.after(dueDate)) null else BirthDate.calculatePeriod(birthDate.value, dueDate)

/**
 * The [start] and [end] of a chosen period; without an end (a one-way exchange) the start stands
 * for both.
 */
fun dateRangeOf(start: Date?, end: Date?): Pair<Date, Date> = checkNotNull(start).let { it to (end ?: it) }
