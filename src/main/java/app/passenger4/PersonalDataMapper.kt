/*
 * Builds a passenger's personal data from a profile, parsing the birth date and using the given
 * phone code when the profile's phone number is blank.
 */
package app.passenger4

import app.locale2.DateUtils
import app.profile2.Profile

fun Profile.toPersonalData(phoneCode: String): PersonalDataModel = PersonalDataModel(
    firstName = firstName,
    lastName = lastName,
    city = city,
    birthDate = birthDate?.let { DateUtils.parseStandardDate(it) },
    gender = gender,
    email = email,
    phone = if (phoneNumber.isNotBlank()) phoneNumber else phoneCode
)
