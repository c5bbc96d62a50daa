package ru.zenvinex.api.account.model.booking_get

import com.google.gson.annotations.SerializedName
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import java.io.Serializable

/**
 * A passenger of a booking as account/booking/get answers it, with the tickets issued to them (one
 * a record of the booking), the rest of their name, document and contacts, and how many of their
 * segments are confirmed.
 */
class PassengerBookingGet(
    @SerializedName("tickets") val tickets: List<Ticket> = emptyList(),
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("passport_expdate") val passportExpdate: String? = null,
    @SerializedName("total_confirmations_count") val totalConfirmationsCount: Int = 0,
    @SerializedName("number_of_confirmed_segments") val numberOfConfirmedSegments: Int = 0,
    @SerializedName("contacts") val contacts: Contacts? = null,
) : PassengerStepTwoRequest() {

    /**
     * The passenger's own contacts, as the booking holds them.
     */
    class Contacts(
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone_number") val phoneNumber: String? = null,
    ) : Serializable

    /**
     * One issued ticket: its number and the state the carrier reports for it.
     */
    class Ticket(
        @SerializedName("number") val number: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("railway_ticket_numbers") val railwayTicketNumbers: List<RailwayTicketNumber> = emptyList(),
    ) : Serializable

    /**
     * The number of a railway ticket (one a segment of the record) and the railway's status of it.
     */
    class RailwayTicketNumber(
        @SerializedName("ticket_number") val ticketNumber: String,
        @SerializedName("status") val status: RailwayPassengerTicketStatusJson? = null,
    ) : Serializable
}
