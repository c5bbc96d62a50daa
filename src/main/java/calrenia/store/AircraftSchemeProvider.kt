package calrenia.store

import app.booking2.BookingApi
import app.booking2.OrderSource
import app.journey.Aircraft
import app.journey.FlightSegment
import io.reactivex.rxjava3.core.Single

/**
 * Seat scheme provider.
 *
 * Uses [ticketGateway] to get the booking token,
 * and then loads the aircraft scheme from [aircraftGateway] with it.
 */
class AircraftSchemeProvider(
    private val ticketGateway: OrderSource,
    private val aircraftGateway: BookingApi,
) {

    /**
     * The scheme request waits for the token. If the token Single fails, fetchOrder is never
     * called and the error reaches the caller.
     */
    fun loadAircraft(id: FlightSegment.Id): Single<Aircraft> =
        ticketGateway.token.flatMap {
            aircraftGateway.fetchOrder(
                id = id,
                bookingToken = it.value
            )
        }
}
