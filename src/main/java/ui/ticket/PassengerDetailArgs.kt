package ui.ticket

import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.core.main.model.PassengerIndex
import java.io.Serializable

/**
 * What the passenger's ticket details open with: the passenger as the booking lists them, the
 * booking itself (segments, stations, railway seats) and the passenger's index in it.
 */
data class PassengerDetailArgs(
    val passengerBooking: PassengerBookingGet,
    val booking: BookingGetResponse,
    val passengerIndex: PassengerIndex,
) : Serializable
