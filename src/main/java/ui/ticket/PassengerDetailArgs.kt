package ui.ticket

import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import java.io.Serializable

/**
 * The ticket screen of one passenger of an order: the order's booking and the passenger's part of
 * it.
 */
data class PassengerDetailArgs(
    val booking: BookingGetResponse,
    val passengerBooking: PassengerBookingGet,
) : Serializable
