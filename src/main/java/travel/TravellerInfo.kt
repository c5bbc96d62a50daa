package travel

import java.util.Date

/**
 * Distinct wrapper types stop first, middle and last names being swapped.
 */
data class TravellerInfo(
    val firstName: FirstName,
    val lastName: LastName,
    val gender: Gender,
    val birthdate: Date,
    val middleName: MiddleName?
) {
    @JvmInline value class FirstName(val value: String)

    @JvmInline value class LastName(val value: String)

    @JvmInline value class MiddleName(val value: String)
}
