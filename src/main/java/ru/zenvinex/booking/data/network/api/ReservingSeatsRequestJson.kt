/*
 * Describes the JSON body of a seat reservation request, which Gson serializes. The outer class
 * carries the auth and booking tokens, contact details, the customer and optional extras.
 * Passengers are grouped into nested lists by age category, and each passenger can carry contact
 * info and a card written under the key mileage_card. Fields without @SerializedName are written
 * under whatever naming policy the Gson instance uses.
 */
package ru.zenvinex.booking.data.network.api

import app.seatmap2.RecordSeatsInfo
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.zenvinex.booking.data.network.model.contact_details.ContactDetailsJson
import ru.zenvinex.booking.data.network.model.passengers_group.DocumentTypeJson
import ru.zenvinex.booking.data.network.model.passengers_group.TelmeRoJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerGenderJson

class ReservingSeatsRequestJson constructor(
    val authToken: String?,
    @SerializedName("passengers")
    val passengersGroup: PassengersGroupJson,
    @SerializedName("details")
    val contactDetails: ContactDetailsJson,
    val token: String,
    val referralCode: String? = null,
    val additionalFares: List<String> = emptyList(),
    val options: RequestOptionsJson? = null,
    val customer: RequestCustomerModelJson,
    val rzdSeats: List<RecordSeatsInfo>?
) {

    /**
     * The defaults are empty lists, so a group built with only adults still serializes the child
     * and infant keys as empty arrays.
     */
    class PassengersGroupJson(
        @SerializedName("adult")
        val adults: List<PassengerJson> = emptyList(),
        @SerializedName("child")
        val children: List<PassengerJson> = emptyList(),
        @SerializedName("infant")
        val infants: List<PassengerJson> = emptyList()
    )

    class PassengerJson(
        val accountPassengerId: String? = null,
        val gender: PassengerGenderJson,
        val firstName: String,
        val lastName: String,
        val middleName: String? = null,
        val birthday: Date,
        val country: String? = null,
        val documentType: DocumentTypeJson? = null,
        val passportNumber: String? = null,
        val passportExpdate: Date? = null,
        val contacts: ContactInfoJson? = null,
        @SerializedName("mileage_card")
        val telmeRo: TelmeRoJson? = null
    ) {
        class ContactInfoJson(
            val email: String,
            val phoneNumber: String
        )
    }
}
