/*
 * Holds the single payment selection for the current booking in an atomic reference and replaces
 * it only through compare-and-set retry loops. updatePayment checks an incoming selection against
 * the cached booking's token when nothing is stored yet, and otherwise against the stored
 * selection's equality, editability and generation. resetPayment rebuilds the selection from the
 * cached booking, the stored selection and the configuration. Both turn the PaymentState entries
 * from drainEvents into PaymentChanged events and send them only after the swap succeeds;
 * getPayment returns a copy.
 */
package app.booking.payment

import app.booking.state.PaymentChanged
import app.domain.entity.DomainEntity
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import payment.PaymentRepository
import payment2.PaymentSelection
import payment2.PaymentState
import ru.zenvinex.payment.data.network.ResponseStatus as PaymentConfiguration
import java.util.concurrent.atomic.AtomicReference

class PaymentSessionManager(
    private val bookingCache: BookingStateStore,
    private val eventSender: BookingEventStoreHandler,
    private val paymentConfiguration: PaymentConfiguration,
) : PaymentRepository {
    private val currentPayment = AtomicReference<PaymentSelection?>(null)

    override fun updatePayment(payment: PaymentSelection) {
        // Events are drained once, before the loop, so a retry does not need them again; if a
        // check throws, none of them are sent.
        val changeEvents = payment.drainEvents()
            .asSequence()
            .filterIsInstance<PaymentState>()
            .map(::PaymentChanged)
            .toList()
        // The copy, not the caller's object, is what gets stored.
        val newPayment = payment.copy()

        do {
            val old = currentPayment.get()
            if (old == null) {
                // The first payment must belong to the booking currently held in the cache
                val currentBooking = bookingCache.requireBooking()
                check(payment.id.token == currentBooking.token) {
                    "Токен модели оплаты (${payment.id.token}) и текущего букинга (${currentBooking.token}) не совпадают"
                }
            } else {
                check(old == payment) { "Передана сторонняя платёжная информация" }
                check(old.isEditable()) { "В текущем статусе нельзя сменить данные оплаты" }
                // The incoming payment must be based on exactly the stored generation
                check(
                    DomainEntity.Generation.sameValue(
                        a = old.generation,
                        b = DomainEntity.Generation.previous(payment.generation)
                    )
                ) { "Платёжная информация была изменена ранее" }
            }

            // If another thread swapped the value after get(), this fails and every check reruns
            // against the newer value.
            if (currentPayment.compareAndSet(old, newPayment)) break
        } while (true)

        eventSender.sendAll(changeEvents)
    }

    override fun resetPayment() {
        var realChanges: List<PaymentChanged> = listOf()
        do {
            val old = currentPayment.get()
            // toPaymentState may return null, which is stored as is and yields no events.
            val newPayment = toPaymentState(
                bookingJson = bookingCache.requireBooking(),
                savedPayment = old,
                paymentConfiguration = paymentConfiguration,
            )
            // Cleared on each attempt so events from a lost attempt are never sent.
            realChanges = listOf()
            if (newPayment != null) {
                realChanges = newPayment.drainEvents()
                    .asSequence()
                    .filterIsInstance<PaymentState>()
                    .map(::PaymentChanged)
                    .toList()
            }
        } while (currentPayment.compareAndSet(old, newPayment).not())

        eventSender.sendAll(realChanges)
    }

    /**
     * Null when nothing is stored yet or the last reset produced null.
     */
    override fun getPayment(): PaymentSelection? = currentPayment.get()?.copy()
}
