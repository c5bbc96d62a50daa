package travel

import app.locale2.DateUtils
import java.io.Serializable
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * A passenger's date of birth. Ages are counted in whole calendar years, months and days between
 * the birth day and a due date (a departure, usually); times of day are ignored.
 */
data class BirthDate(val value: Date) : Serializable {

    companion object {

        fun of(date: Date): BirthDate = BirthDate(date)

        /**
         * Full years from [birthdate] to [dueDate]; the birthday itself counts, so someone born on
         * 2000-05-10 is 18 on 2018-05-10. A birth after [dueDate] is an error.
         */
        fun calculateAge(birthdate: Date, dueDate: Date): Int = calculatePeriod(birthdate, dueDate).years

        /**
         * Years, months and days from [birthdate] to [dueDate]. A birth after [dueDate] throws
         * IllegalStateException.
         */
        fun calculatePeriod(birthdate: Date, dueDate: Date): Period {
            val period = Period(
                LocalDate.fromDateFields(birthdate),
                LocalDate.fromDateFields(dueDate),
                PeriodType.yearMonthDay(),
            )
            if (period.years < 0 || period.months < 0 || period.days < 0) {
                error("Дата рождения ($birthdate) не может быть позже указанной даты ($dueDate)")
            }
            return period
        }

        /** The period from [birthdate] to [dueDate], null when the birth is after [dueDate]. */
        fun calculatePeriod(birthdate: BirthDate, dueDate: Date): Period? = dates.calculatePeriod(birthdate, dueDate)

        /**
         * Returns [date] when it can be a date of birth: a day that is not after today. A date in
         * the future throws IllegalArgumentException.
         */
        fun checkedDate(date: Date): Date {
            require(!LocalDate.fromDateFields(date).isAfter(LocalDate.now())) {
                "Дата рождения ($date) не может быть в будущем"
            }
            return date
        }

        /** The same check on a yyyy-MM-dd text, as the booking API sends it. */
        fun checkedDate(date: String): Date = checkedDate(DateUtils.parseStandardDateOrThrow(date))
    }
}
