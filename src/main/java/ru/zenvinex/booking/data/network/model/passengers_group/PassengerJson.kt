package ru.zenvinex.booking.data.network.model.passengers_group

/**
 * A passenger as the booking holds it; the document fields are null for a document the booking
 * did not ask for. [ageGroup] is "adult", "child" or "infant".
 */
class PassengerJson(
    val ageGroup: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val gender: PassengerGenderJson,
    val birthday: String,
    val country: String,
    val documentType: String?,
    val passportNumber: String?,
    val passportExpDate: String?,
    val telmeRo: TelmeRoJson?,
    val contacts: ContactsJson?,
)
