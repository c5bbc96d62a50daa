/*
 * Shared formatting helpers for ticket screens: they shorten passenger names, render dates as a
 * day and month name, and map age groups to string resources.
 */
package app.tickets

import androidx.annotation.StringRes
import app.locale2.DateUtils
import app.refund.navigation.RefundStrings
import ru.zenvinex.core.main.utils.toCapitalized
import travel.AgeGroup

abstract class TicketFormatter {

    fun formatPassengerName(passengerName: String?): String {
        // Null gives an empty string. Otherwise words split on single spaces: the first stays
        // whole with a trailing space and each later word is cut to its first character plus a
        // dot, so three words give a surname, a space, then two initials.
        return passengerName
            ?.split(" ")
            ?.mapIndexed { index, value ->
                when (index) {
                    0 -> "${value.toCapitalized()} "
                    else -> "${value.first()}."
                }
            }
            ?.joinToString("") { it.toCapitalized() } ?: ""
    }

    fun formatDate(date: String): String {
        // A failed parse or a failed format throws IllegalStateException through checkNotNull
        // instead of returning null.
        val dateParsed = DateUtils.parseStandardDate(date)
        checkNotNull(dateParsed) { "Неверный формат даты" }
        val formatDate = DateUtils.format2(dateParsed, "d MMMM")
        checkNotNull(formatDate) { "Неверный формат даты" }
        return formatDate
    }

    @StringRes
    fun passengerTypeToResId(ageGroup: AgeGroup): Int {
        return when (ageGroup) {
            AgeGroup.ADULT -> RefundStrings.passengerAdult
            // Children and infants share one label.
            AgeGroup.CHILD,
            AgeGroup.INFANT -> RefundStrings.passengerChild
        }
    }
}
