/*
 * Holds the current fare selection for a booking in an atomic reference and keeps it consistent
 * with the booking cache. onRefreshTicketState rebuilds the fares from the cached booking state.
 * applyTicketState swaps in a caller-modified fares object only when the booking is in the
 * fare-found state and the object is exactly one generation ahead. Both paths drain
 * SearchVariantBase events from the new fares and pass them to the event sender only after the
 * reference has been updated.
 */
package app.booking.fares

import app.checkout.TicketStateHolder
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import fares.RecordFares
import search.params.SearchVariantBase
import java.util.concurrent.atomic.AtomicReference

internal class BookingFareStore(
    private val bookingCache: BookingStateStore,
    private val eventSender: BookingEventStoreHandler,
) : TicketStateHolder() {

    /**
     * Null until a refresh finds fares; read by loadTicketState and replaced atomically by both
     * update paths.
     */
    private val stateRef = AtomicReference<RecordFares?>(null)

    override fun loadTicketState(): RecordFares? {
        // Returns a copy() of the stored fares rather than the stored instance, or null when none
        // are loaded.
        return stateRef.get()?.copy()
    }

    override fun onRefreshTicketState() {
        var events: List<SearchVariantBase> = emptyList()
        stateRef.updateAndGet { prev ->
            events = emptyList()
            val bookingState = bookingCache.requireBooking()
            val newState = bookingState.toBookingFares()
            // When the booking state does not map to fares, the previous value is kept and the
            // event list stays empty.
            if (newState == null) prev
            else {
                events = newState.drainEvents().filterIsInstance<SearchVariantBase>()
                newState
            }
        }
        // Sent outside the atomic update, so the lambda does nothing beyond collecting events.
        eventSender.sendAll(events)
    }


    /**
     * Полностью заменяет [RecordFares], но только на объект тех же тарифов
     * */
    override fun applyTicketState(value: RecordFares) {
        // Events are drained once before the retry loop, so a lost compare-and-set does not drain
        // them a second time.
        val newEvents = value.drainEvents().filterIsInstance<SearchVariantBase>()
        val copiedValue = value.copy()

        while (true) {
            val currentState = stateRef.get()
            when (val booking = bookingCache.requireBooking()) {
                is FareFoundStateJson -> {
                    checkNotNull(currentState) {
                        "Тарифы не загружены "
                    }

                    check(currentState == value) {
                        """Переданные тарифы принадлежат другому бронированию: 
                            | текущее=${currentState.id},
                            | переданное=${value.id}""".trimMargin()
                    }
                    // The passed fares must be exactly one generation after the stored ones, so an
                    // object built from an older generation fails here.
                    check(currentState.generation == value.generation.previous()) {
                        """Тарифы быле изменены ранее: 
                            | ожидаемый=${currentState.generation},
                            | переданный=${value.generation}""".trimMargin()
                    }
                    // On failure another update won the race; the loop rereads the state and
                    // repeats all checks against it.
                    if (stateRef.compareAndSet(currentState, copiedValue)) {
                        eventSender.sendAll(newEvents)
                        return
                    }
                }

                else -> {
                    // Any booking state other than FareFoundStateJson rejects the change with an
                    // IllegalStateException.
                    error("В статусе ${booking.javaClass} нельзя менять выбранный тариф")
                }
            }
        }
    }
}
