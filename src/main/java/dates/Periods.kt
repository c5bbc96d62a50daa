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
