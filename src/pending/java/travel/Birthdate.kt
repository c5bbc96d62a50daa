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
        val period = Period(DateTime(date).v0(), DateTime(dueDate).v0(), PeriodType.yearMonthDay())
        // If either is negative, error() throws IllegalStateException, so the returned s() is
        // never negative.
        if (period.o() < 0 || period.s() < 0) {
            error("Дата рождения ($date) не может быть ранее указанной даты ($dueDate)")
        }
        return period.s()
    }

    /**
     * Период между датами
     */
    fun calculatePeriod(dueDate: Date): Period {
        // Same check as calculateAge.
        val period = Period(DateTime(date).v0(), DateTime(dueDate).v0(), PeriodType.yearMonthDay())
        if (period.o() < 0 || period.s() < 0) {
            error("Дата рождения ($date) не может быть ранее указанной даты ($dueDate)")
        }
        return period
    }
}
