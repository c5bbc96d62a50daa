/*
 * Keeps the VIP status derived from the current booking in an atomic reference; a refresh
 * recomputes it from the booking cache and then sends a reset event.
 */
package app.booking.vip

import app.checkout.PassengerHolder
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import concurrent.AtomicHelper
import java.util.concurrent.atomic.AtomicReference
import vip.model.VipResetEvent
import vip.VipStatus

class VipBookingStore(private val bookingCache: BookingStateStore, private val eventSender: BookingEventStoreHandler) : PassengerHolder() {
    private val stateRef = AtomicReference(null as VipStatus?)

    override fun getPassengers(): VipStatus? =
        AtomicHelper.get(stateRef)

    override fun onRefreshPassengers() {
        while (true) {
            val current = AtomicHelper.get(stateRef)
            // If another thread changed the reference in between, the loop retries with a fresh
            // mapping; the event goes out only after a successful swap.
            if (!stateRef.compareAndSet(current, VipStatusMapper.map(bookingCache.requireBooking()))) {
                continue
            }

            eventSender.send(VipResetEvent)
            return
        }
    }
}
