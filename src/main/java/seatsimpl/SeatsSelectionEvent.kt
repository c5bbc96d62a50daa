package seatsimpl

import app.analytics.events2.AnalyticsEvent
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder

/**
 * An analytics event of the seat selection: its name, the booking's token and transport types, and
 * the event's own values.
 */
internal class SeatsSelectionEvent(
    override val analyticsName: String,
    bookingRepository: ExtraServicesHolder,
    itineraryRepository: BaggageHolder,
    parameters: Map<String, Any?> = emptyMap(),
) : AnalyticsEvent() {
    init {
        putParameter("booking_token", bookingRepository.getBooking()?.bookingToken?.toString())
        putParameter("transport_types", itineraryRepository.getBaggage()?.transportTypes?.joinToString(",") { it.name })
        putAllParameters(parameters)
    }
}
