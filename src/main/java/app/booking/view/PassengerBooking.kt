/*
 * Adds the passenger list to a full booking, along with charter, special-fare and service data.
 */
package app.booking.view

import ru.zenvinex.api.booking.model.Charter
import ru.zenvinex.api.booking.model.SpecialFare
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest

interface PassengerBooking : FullBooking, Charter, SpecialFare, BookingServices {
    val passengers: List<PassengerStepTwoRequest>
}
