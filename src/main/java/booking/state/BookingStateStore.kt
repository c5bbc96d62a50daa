/*
 * Holds one current booking state in an atomic reference and lets callers read its token, require
 * the state, or replace it. Replacement runs a compare-and-set loop. A fare-found state takes
 * fields from a stored booking-created state, and a new state whose token differs from the stored
 * one is rejected.
 */
package booking.state

import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.core.main.model.BookingToken
import java.util.concurrent.atomic.AtomicReference

class BookingStateStore {

    private val state = AtomicReference<BookingStateJson?>(null)

    fun getToken(): BookingToken? = state.get()?.token

    fun requireBooking(): BookingStateJson {
        return state.get() ?: throw IllegalStateException("Нет сохранённого букинга")
    }


    /**
     * Retries until the swap succeeds; if another thread replaced the state between get and
     * compareAndSet, the merge and the token check run again against the newer state.
     */
    fun saveBooking(newBookingJson: BookingStateJson) {
        while (true) {
            val oldBooking = state.get()
            if (oldBooking != null) {
                // For a fare-found state over a booking-created one, the stored token is copied
                // first, so the check below then always passes. The merge changes newBookingJson
                // even when the check then throws.
                mergeState(newBookingJson, oldBooking)
                if (newBookingJson.token != oldBooking.token) {
                    throw IllegalStateException("Невозможно сохранить ответ: токены бронирования не совпадают")
                }
            }

            if (state.compareAndSet(oldBooking, newBookingJson)) return
        }
    }

    /**
     * Объеденяет BookingCreatedStateJson и FareFoundStateJson
     */
    private fun mergeState(
        newState: BookingStateJson,
        currentState: BookingStateJson,
    ) {
        if (newState is FareFoundStateJson && currentState is BookingCreatedStateJson) {
            newState.token = currentState.token
            newState.recordVehicles = currentState.recordVehicles
            newState.ancOrderToken = currentState.ancOrderToken
            newState.requirements = currentState.requirements
            newState.availableDocumentTypes = currentState.availableDocumentTypes
            newState.allianceAirlines = currentState.allianceAirlines
            newState.platingCarrier = currentState.platingCarrier
            newState.bonusUsageAllowed = currentState.bonusUsageAllowed
            newState.bonusTicketRewardAllowed = currentState.bonusTicketRewardAllowed
            newState.externalFlight = currentState.externalFlight
        }
    }
}
