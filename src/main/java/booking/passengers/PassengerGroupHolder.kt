/*
 * Holds the passenger group mapped from the cached booking. onRefreshCurrency re-reads the booking
 * and stores the result, and loadCurrency returns the last stored value, which is null before any
 * refresh or when the booking has no passenger group.
 */
package booking.passengers

import app.checkout.CurrencyHolder
import booking.state.BookingStateStore
import passenger.PassengersGroup
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson
import java.util.concurrent.atomic.AtomicReference

internal class PassengerGroupHolder(
    private val bookingCache: BookingStateStore,
    private val passengerGroupMapper: PassengerGroupMapper,
) : CurrencyHolder() {

    private val passengerGroupRef = AtomicReference<PassengersGroup?>(null)

    private fun extractPassengerGroup(bookingJson: BookingStateJson): PassengersGroup? {
        // A booking that is not WithPassengersGroupJson gives null rather than an error.
        return (bookingJson as? WithPassengersGroupJson)?.let(passengerGroupMapper::toPassengerGroup)
    }

    override fun loadCurrency(): PassengersGroup? {
        return passengerGroupRef.get()
    }

    override fun onRefreshCurrency() {
        passengerGroupRef.getAndUpdate { extractPassengerGroup(bookingCache.requireBooking()) }
    }
}
