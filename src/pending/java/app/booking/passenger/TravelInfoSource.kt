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
     * The order number serves as the title. Throws if no booking is held.
     */
    override fun getTitle(): String = bookingRepository.booking!!.orderNumber

    /**
     * True only for smart itineraries containing at least one rail and one air segment. Other
     * transport types may also appear. Throws if no itinerary is held.
     */
    override fun isAvailable(): Boolean {
        val itinerary = itineraryRepository.itinerary!!
        val isSmart = itinerary.isSmart()
        return if (isSmart) {
            val requiredTransportTypes = listOf(
                TransportType.RZD,
                TransportType.AIRPLANE
            )
            val transportTypes = itinerary.segments.map { it.transportType }
            transportTypes.containsAll(requiredTransportTypes)
        } else {
            false
        }
    }
}
