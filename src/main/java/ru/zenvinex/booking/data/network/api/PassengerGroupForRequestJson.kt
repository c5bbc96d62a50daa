/*
 * Request-body model for a group of passengers, split into adult, child and infant lists. Each
 * passenger carries names, country, gender, birthday, optional document data and contacts, and
 * several Kotlin names are serialized under different JSON keys.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.passengers_group.ContactsJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerGenderJson
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * adults is non-nullable, while children and infants may be null; Gson writes them under the keys
 * "adult", "child" and "infant".
 */
class PassengerGroupForRequestJson(
    @SerializedName("adult") val adults: List<PassengerForRequestJson>,
    @SerializedName("child") val children: List<PassengerForRequestJson>?,
    @SerializedName("infant") val infants: List<PassengerForRequestJson>?,
) {
    /**
     * id and middleName default to null. The document number and expiry date are sent as
     * passport_number and passport_expdate, and the Date fields follow whatever date format the
     * Gson instance is set up with.
     */
    class PassengerForRequestJson(
        val id: String? = null,
        val firstName: String,
        val lastName: String,
        val middleName: String? = null,
        @SerializedName("country") val countryCode: String,
        val gender: PassengerGenderJson,
        val birthday: Date,
        @SerializedName("passport_number") val documentNumber: String?,
        @SerializedName("passport_expdate") val documentExpirationDate: Date?,
        @SerializedName("contacts") val contacts: ContactsJson?,
    )
}
