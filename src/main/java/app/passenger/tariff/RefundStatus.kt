/*
 * Sealed refund state. The three singletons fix isAvailable, and it is true only for Refundable.
 * HasNonRefundable carries the flag as data, so two instances with equal flags are equal.
 */
package app.passenger.tariff

sealed class RefundStatus {
    abstract val isAvailable: Boolean

    object Refundable : RefundStatus() {
        override val isAvailable: Boolean = true
    }

    object NonRefundable : RefundStatus() {
        override val isAvailable: Boolean = false
    }

    object Unavailable : RefundStatus() {
        override val isAvailable: Boolean = false
    }

    data class HasNonRefundable(override val isAvailable: Boolean) : RefundStatus()
}
