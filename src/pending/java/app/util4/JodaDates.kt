package app.util4

import app.locale2.DateUtils
import app.search.query.DateSelection
import org.joda.time.LocalDate
import java.util.Date

object JodaDates {

    fun LocalDate.formatPattern(format: String): String =
        DateUtils.format2(this.toDate(), format)

    fun LocalDate.formatDefault(): String =
        DateUtils.formatDayAndShortMonth(this.toDate())

    /**
     * Only the selection's start date is compared.
     */
    fun Date.isWithin(date: DateSelection, inclusive: Boolean) =
        DateUtils.isDayBefore(this, date.startDate.toDate(), inclusive)

    /**
     * The date fields are read in the JVM default zone.
     */
    fun Date.toLocalDate(): LocalDate = LocalDate.fromDateFields(this)

}
