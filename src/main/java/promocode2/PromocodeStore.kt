/*
 * Keeps the current promocode in an atomic reference and announces each change through the event
 * sender.
 */
package promocode2

import app.checkout.PromocodeHolder
import app.promocode.PromocodeApplied
import app.promocode.PromocodeDetails
import app.promocode.PromocodeReset
import booking.app.BookingEventStoreHandler
import java.util.concurrent.atomic.AtomicReference

class PromocodeStore(private val eventSender: BookingEventStoreHandler) : PromocodeHolder {

    private val promocode = AtomicReference<PromocodeDetails?>(null)

    /**
     * Replaces the stored value, then sends PromocodeReset for null or PromocodeApplied otherwise,
     * even when the same promocode is applied again.
     */
    override fun applyPromocode(promocode: PromocodeDetails?) {
        this.promocode.updateAndGet { selectPromocode(promocode, it) }

        eventSender.send(if (promocode == null) PromocodeReset else PromocodeApplied)
    }

    override fun getPromocode(): PromocodeDetails? =
        this.promocode.get()

    private fun selectPromocode(newPromocode: PromocodeDetails?, previous: PromocodeDetails?): PromocodeDetails? {
        return newPromocode
    }
}
