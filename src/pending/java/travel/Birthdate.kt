package travel

import java.util.Date
import org.joda.time.b_2
import org.joda.time.n_2
import org.joda.time.o_2

@JvmInline
value class Birthdate(val date: Date) {

    /**
     * Количество лет на [date] относительно [dueDate]
     */
    fun calculateAge(dueDate: Date): Int {
        val period = n_2(b_2(date).v0(), b_2(dueDate).v0(), o_2.B())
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
    fun calculatePeriod(dueDate: Date): n_2 {
        // Same check as calculateAge.
        val period = n_2(b_2(date).v0(), b_2(dueDate).v0(), o_2.B())
        if (period.o() < 0 || period.s() < 0) {
            error("Дата рождения ($date) не может быть ранее указанной даты ($dueDate)")
        }
        return period
    }
}
