package travel

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

@JvmInline
value class Birthdate(val date: Date) {

    /**
     * Количество лет на [date] относительно [dueDate]
     */
    fun calculateAge(dueDate: Date): Int {
        val period = Period(DateTime(date).toLocalDate(), DateTime(dueDate).toLocalDate(), PeriodType.yearMonthDay())
        // If any is negative, error() throws IllegalStateException, so the returned getYears() is
        // never negative.
        if (period.days < 0 || period.months < 0 || period.years < 0) {
            error("Дата рождения ($date) не может быть ранее указанной даты ($dueDate)")
        }
        return period.years
    }

    /**
     * Период между датами
     */
    fun calculatePeriod(dueDate: Date): Period {
        // Same check as calculateAge.
        val period = Period(DateTime(date).toLocalDate(), DateTime(dueDate).toLocalDate(), PeriodType.yearMonthDay())
        if (period.days < 0 || period.months < 0 || period.years < 0) {
            error("Дата рождения ($date) не может быть ранее указанной даты ($dueDate)")
        }
        return period
    }
}
