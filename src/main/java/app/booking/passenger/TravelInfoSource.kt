/*
 * Presents a booking as a selection option titled by its order number. The option is available
 * only for a smart itinerary whose segments include both RZD and airplane transport.
 */
package app.booking.passenger

import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.selection.SelectionOption
import itinerary2.TransportType

class TravelInfoSource(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
) : SelectionOption {

    /**
     * Throws if the booking or its order number is null.
     */
    override val title: String get() = bookingRepository.getBooking()!!.orderNumber!!

    override val isAvailable: Boolean get() {
        val itinerary = itineraryRepository.getBaggage()!!
        val isSmart = itinerary.isSmart
        return if (isSmart) {
            val requiredTransportTypes = listOf(
                TransportType.RZD,
                TransportType.AIRPLANE
            )
            val transportTypes = itinerary.segments.map { it.type }
            // containsAll ignores order and repeats. For example, AIRPLANE, AIRPLANE and RZD is
            // available, while RZD and RZD is not.
            transportTypes.containsAll(requiredTransportTypes)
        } else {
            false
        }
    }
}
