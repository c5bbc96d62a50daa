/*
 * Holds the latest Booking built from the cached booking and the current configuration. On refresh
 * it rebuilds that Booking and forwards the extra-service events it produced; getExtras only reads
 * the stored value.
 */
package app.booking

import booking.state.BookingStateStore
import app.booking.state.Booking
import app.checkout.ExtraServicesHolder
import search.params.SearchVariantBase as Extra
import booking.app.BookingConfiguration.BookingConfigurationProvider
import booking.app.BookingEventStoreHandler
import java.util.concurrent.atomic.AtomicReference

internal class ItinerarySource(
    private val bookingCache: BookingStateStore,
    private val configProvider: BookingConfigurationProvider,
    private val eventSender: BookingEventStoreHandler,
) : ExtraServicesHolder() {
    /**
     * Stays null until the first onRefreshExtras completes.
     */
    private val state = AtomicReference<Booking?>(null)

    override fun getExtras(): Booking? {
        return state.get()
    }

    override fun onRefreshExtras() {
        var extras: List<Extra> = emptyList()

        // Rebuilds the itinerary until it is stored without a concurrent change
        do {
            val current = state.get()
            val itinerary = toBookingModel(
                bookingCache.requireBooking(),
                configProvider.get(),
            )

            // Events are drained on every attempt. A rebuild that loses to a concurrent refresh is
            // discarded with its events, and only the stored booking's extras are sent, once,
            // after the swap.
            extras = itinerary.drainEvents().filterIsInstance<Extra>()
        } while (!state.compareAndSet(current, itinerary))

        eventSender.sendAll(extras)
    }
}
