/*
 * Holds the latest Itinerary built from the cached booking for BaggageHolder callers.
 * onRefreshBaggage reads the booking, maps it, stores it atomically and then sends
 * ItineraryCreated. getBaggage returns null until the first refresh succeeds.
 */
package app.di.search

import app.checkout.BaggageHolder
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import itinerary2.Itinerary
import itinerary2.ItineraryCreated as ItineraryCreatedEvent
import ru.zenvinex.booking.data.network.model.BookingStateJson
import java.util.concurrent.atomic.AtomicReference

internal class ItineraryStateHolder(
    private val bookingCache: BookingStateStore,
    private val itineraryMapper: ItineraryMapper,
    private val eventSender: BookingEventStoreHandler
) : BaggageHolder() {

    private val state = AtomicReference<Itinerary?>(null)

    override fun getBaggage(): Itinerary? = state.get()

    private fun mapState(bookingJson: BookingStateJson): Itinerary {
        // The booking JSON is both the itinerary source and the localization source.
        return itineraryMapper.map(bookingJson, bookingJson)
    }

    override fun onRefreshBaggage() {
        do {
            val current = state.get()
        } while (!state.compareAndSet(current, mapState(bookingCache.requireBooking())))
        eventSender.send(ItineraryCreatedEvent)
    }
}
