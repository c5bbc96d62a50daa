package ru.zenvinex.api.account.model.booking_get

import com.google.gson.annotations.SerializedName
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import java.io.Serializable

/**
 * A passenger of a booking as account/booking/get answers it, with the tickets issued to them (one
 * a record of the booking).
 */
class PassengerBookingGet(
    @SerializedName("tickets") val tickets: List<Ticket> = emptyList(),
) : PassengerStepTwoRequest() {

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
