/*
 * Wraps a Date as a cell value whose equality and hash depend only on that date, with an integer
 * id taken from the calendar time of the date.
 */
package calendar2

import app.locale2.Identifiable
import app.locale2.toCalendar
import java.util.Date

class MonthCell(val date: Date) : Identifiable<Int> {

    /**
     * Keeps only the low 32 bits of the millisecond time, so 4294967297 ms gives id 1.
     */
    override val id: Int = date.toCalendar().timeInMillis.toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthCell) return false

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "MonthCell(date=$date)"
    }

}
