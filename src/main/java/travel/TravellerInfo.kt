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
    @JvmInline value class FirstName(val value: String) {
        companion object {
            /** The name as given; IllegalArgumentException when it is blank. */
            fun checkValue(value: String): FirstName {
                require(value.isNotBlank()) { "Empty name" }
                return FirstName(value)
            }
        }
    }

    @JvmInline value class LastName(val value: String) {
        companion object {
            /** The name as given; IllegalArgumentException when it is blank. */
            fun checkValue(value: String): LastName {
                require(value.isNotBlank()) { "Empty name" }
                return LastName(value)
            }
        }
    }

    @JvmInline value class MiddleName(val value: String) {
        companion object {
            /** The name as given; IllegalArgumentException when it is blank. */
            fun checkValue(value: String): MiddleName {
                require(value.isNotBlank()) { "Empty name" }
                return MiddleName(value)
            }
        }
    }
}
