package app.journey

import app.locale.codes.CountryCode
import java.io.Serializable
import java.util.Date

/**
 * A booking's passenger as seat selection sees them: names, birthday, citizenship and age type.
 */
class SeatSelectionPassenger(
    val firstName: String,
    val lastName: String,
    val birthday: Date,
    val citizenship: CountryCode,
    val type: AgeType,
) : Serializable {

    enum class AgeType { ADULT, CHILD, INFANT }

    companion object {
        fun create(
            firstName: String,
            lastName: String,
            birthday: Date,
            citizenship: CountryCode,
            type: AgeType,
        ): SeatSelectionPassenger = SeatSelectionPassenger(firstName, lastName, birthday, citizenship, type)
    }
}
