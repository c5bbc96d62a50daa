/*
 * Caches the fare quote of the current booking. onRefreshFare rebuilds the quote from the booking
 * store through QuoteDetailsMapper and stores it atomically. getFare returns the last stored
 * value, which stays null until the first refresh.
 */
package booking.quote

import booking.state.BookingStateStore
import app.checkout.FareHolder
import quote.details.QuoteDetails
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson
import ru.zenvinex.booking.data.network.model.quote_detals.WithQuoteDetailsJson
import java.util.concurrent.atomic.AtomicReference

class BookingQuoteStore(
    private val bookingCache: BookingStateStore,
    private val quoteDetailsMapper: QuoteDetailsMapper
) : FareHolder() {
    private val quoteState = AtomicReference<QuoteDetails?>(null)

    /**
     * Yields null unless the booking JSON implements all three interfaces: quote details,
     * passengers group and itinerary. The booking itself is passed as the booking info.
     */
    private fun buildQuote(bookingJson: BookingStateJson): QuoteDetails? {
        val quoteDetailsJson = bookingJson as? WithQuoteDetailsJson ?: return null
        val passengersGroup = bookingJson as? WithPassengersGroupJson ?: return null
        val itineraryJson = bookingJson as? WithItineraryJson ?: return null
        return quoteDetailsMapper.mapQuote(quoteDetailsJson, bookingJson, itineraryJson, passengersGroup)
    }

    override fun getFare(): QuoteDetails? {
        return quoteState.get()
    }

    override fun onRefreshFare() {
        // Rebuild the quote from the cached booking and publish it with a compare-and-set loop
        do {
            // Each retry reads the booking and builds the quote again.
            val previous = quoteState.get()
        } while (!quoteState.compareAndSet(previous, buildQuote(bookingCache.requireBooking())))
    }
}
