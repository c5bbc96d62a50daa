/*
 * Holds a passenger's personal data, with empty strings and null date and gender as defaults for
 * fields not filled in.
 */
package app.passenger4

import java.util.Date
import travel.Gender

data class PersonalDataModel(
    val firstName: String = "",
    val lastName: String = "",
    val city: String = "",
    val birthDate: Date? = null,
    val gender: Gender? = null,
    val email: String = "",
    val phone: String = ""
)
