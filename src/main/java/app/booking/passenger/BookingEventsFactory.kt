/*
 * Builds a listener that turns baggage screen callbacks into analytics events on the given event
 * bus. Each callback reads the current baggage and extras from the two holders when it fires, and
 * posts nothing if either is null. onClose posts a BaggageOpenEvent, onRequest a
 * BaggageSelectEvent carrying the selection, and onResponse a BaggageSubmitEvent carrying the
 * submitted parameters.
 */
package app.booking.passenger

import app.analytics.baggage.SelectBaggageAnalyticsParam
import app.analytics.baggage.SubmitBaggageAnalyticsParam
import app.analytics.events2.EventBus
import app.callback2.Listener
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import analytics.booking.BaggageOpenEvent
import analytics.booking.BaggageSelectEvent
import analytics.booking.BaggageSubmitEvent

object BookingEventsFactory {

    /**
     * Create booking action handler
     */
    @JvmStatic
    fun createBookingActionHandler(
        eventBroker: EventBus,
        itineraryRepository: BaggageHolder,
        bookingRepository: ExtraServicesHolder
    ): Listener {
        // The holders are read inside each callback, not when the listener is built, so values set
        // later are still picked up.
        return object : Listener {
            override fun onClose() {
                val itinerary = itineraryRepository.baggage ?: return
                val booking = bookingRepository.extras ?: return
                eventBroker.post(BaggageOpenEvent(itinerary, booking))
            }

            override fun onRequest(selection: SelectBaggageAnalyticsParam) {
                val itinerary = itineraryRepository.baggage ?: return
                val booking = bookingRepository.extras ?: return
                eventBroker.post(BaggageSelectEvent(itinerary, booking, selection))
            }

            override fun onResponse(selection: SubmitBaggageAnalyticsParam) {
                val itinerary = itineraryRepository.baggage ?: return
                val booking = bookingRepository.extras ?: return
                eventBroker.post(BaggageSubmitEvent(itinerary, booking, selection))
            }
        }
    }
}
