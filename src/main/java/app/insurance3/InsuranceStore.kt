/*
 * Keeps the current insurance agreement in an atomic reference, refreshed from the cached booking
 * and replaced by submissions. Both paths forward drained SearchVariantBase events after updating
 * state. Submit succeeds only while seats are reserved and when the submission follows directly
 * from the stored agreement.
 */
package app.insurance3

import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import app.checkout.InsuranceHolder
import insurance2.InsuranceAgreement
import search.params.SearchVariantBase
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.data.network.model.insurance.WithInsuranceJson
import java.util.concurrent.atomic.AtomicReference

class InsuranceStore(
    private val bookingCache: BookingStateStore,
    private val insuranceMapper: InsuranceMapper,
    private val eventSender: BookingEventStoreHandler
) : InsuranceHolder() {

    /**
     * Stays null until a refresh finds insurance data in the booking.
     */
    private val state = AtomicReference<InsuranceAgreement?>(null)

    private fun toInsurances(bookingJson: BookingStateJson): InsuranceAgreement? {
        // A booking without insurance data gives null, so a refresh keeps the stored agreement.
        val insuranceJson = bookingJson as? WithInsuranceJson ?: return null
        return insuranceMapper.map(insuranceJson, bookingJson)
    }

    override fun getInsurances(): InsuranceAgreement? {
        return state
                .get()
                ?.copy()
    }

    override fun onRefreshInsurances() {
        var events = emptyList<SearchVariantBase>()
        state.updateAndGet {
            // updateAndGet may rerun this lambda under contention, so events are reset to keep
            // only the last attempt's result.
            events = emptyList()
            val insurances = toInsurances(bookingCache.requireBooking())
            if (insurances != null) {
                events = insurances
                        .drainEvents()
                        .filterIsInstance<SearchVariantBase>()
                insurances
            } else {
                it
            }
        }
        // Sent after the update, outside the retried lambda, so each event goes out once.
        eventSender.sendAll(events)
    }

    override fun submitInsurances(insurances: InsuranceAgreement): Result<Unit> {
        return runCatching {
            // Events are drained before validation. If a check below throws, they are never sent
            // and runCatching returns the failure.
            val events = insurances
                .drainEvents()
                .filterIsInstance<SearchVariantBase>()
            val update = insurances.copy()
            state.updateAndGet {
                val booking = bookingCache.requireBooking()
                if (booking !is SeatsReservedStateJson) {
                    throw IllegalStateException("В статусе ${booking::class.java} нельзя менять страховки")
                }
                check(it != null) { "Страховки не загружены" }
                check(it == insurances) { "Страховки не принадлежат текущему бронированию" }
                // The stored generation must be the one directly before the submitted one, so a
                // submission built on an older state fails.
                check(it.generation == insurances.generation.previous()) {
                    "Страховки были изменены ранее"
                }
                update
            }
            eventSender.sendAll(events)
        }
    }
}
