/*
 * Holds a bonus with a booking link and compares by value. Two instances are equal only when both
 * fields are equal, and hashCode mixes the same two fields, so equal instances hash alike.
 */
package booking.bonus

import ru.zenvinex.api.remote.models.bonus.Bonus

internal class BonusHowToUiModel(
    val bonus: Bonus,
    private val bookingLink: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BonusHowToUiModel) {
            return false
        }

        if (bonus != other.bonus) {
            return false
        }

        if (bookingLink != other.bookingLink) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = bonus.hashCode()
        // The usual multiply-by-31 step, so that models with the same bonus but different links
        // usually get different hashes.
        result = 31 * result + bookingLink.hashCode()
        return result
    }

    override fun toString(): String = "BonusHowToUiModel(bonus=$bonus, bookingLink=$bookingLink)"
}
