/*
 * Sealed set of payment states. Waiting and ProcessingError carry ordered code lists, and their
 * helpers classify the state by the first and last codes only.
 */
package payment2

public sealed class PaymentStatus {

    public data object Created: PaymentStatus()

    public data object Processing: PaymentStatus()

    public data class Waiting(
        val redirectUrl: PaymentRedirectUrl?,
        val statuses: List<WaitingStatus>
    ) : PaymentStatus() {

        /**
         * Middle codes are ignored: [PAYMENT_HOLD, NO_ATTEMPT, WAITING] is true, and
         * [PAYMENT_HOLD] alone is false. An empty list throws NoSuchElementException.
         */
        val isHoldPending: Boolean
            get() = statuses.first() == WaitingStatus.PAYMENT_HOLD && statuses.last() == WaitingStatus.WAITING

        /**
         * One code needs only WAITING. Several codes must run from WAITING to NO_ATTEMPT, so
         * [WAITING, UNKNOWN, NO_ATTEMPT] is true and [WAITING, PAYMENT_HOLD] is false. An empty
         * list throws.
         */
        val isWaitingForRedirect: Boolean
            get() = if (hasMultipleStatuses) {
                statuses.first() == WaitingStatus.WAITING && statuses.last() == WaitingStatus.NO_ATTEMPT
            } else {
                statuses.first() == WaitingStatus.WAITING
            }

        val hasMultipleStatuses: Boolean
            get() = statuses.size > 1

        enum class WaitingStatus {
            WAITING,
            NO_ATTEMPT,
            PAYMENT_HOLD,
            UNKNOWN
        }
    }

    public data class ProcessingError(
        private val statuses: List<ProcessingErrorCode>
    ) : PaymentStatus() {
        /**
         * firstOrNull and lastOrNull make an empty list give false instead of throwing.
         */
        val isCancelledAfterNotAuthorized: Boolean
            get() = statuses.firstOrNull() == ProcessingErrorCode.CANCELLED && statuses.lastOrNull() == ProcessingErrorCode.PAYMENT_NOT_AUTHORIZE

        fun isCancelledWhileWaiting(): Boolean {
            return statuses.firstOrNull() == ProcessingErrorCode.CANCELLED && statuses.lastOrNull() == ProcessingErrorCode.WAITING
        }

        /**
         * [PAYMENT_NOT_AUTHORIZE] is true and [PAYMENT_NOT_AUTHORIZE, WAITING] is false. An empty
         * list reaches the firstOrNull branch and gives false.
         */
        fun isNotAuthorizedFinal(): Boolean =
            if (hasMultipleStatuses) {
                statuses.first() == ProcessingErrorCode.PAYMENT_NOT_AUTHORIZE && statuses.last() == ProcessingErrorCode.NO_ATTEMPT
            } else {
                statuses.firstOrNull() == ProcessingErrorCode.PAYMENT_NOT_AUTHORIZE
            }

        val hasMultipleStatuses: Boolean
            get() = statuses.size > 1

        enum class ProcessingErrorCode {
            PAYMENT_NOT_AUTHORIZE,
            WAITING,
            NO_ATTEMPT,
            CANCELLED,
            UNKNOWN
        }
    }

    public data object Completed : PaymentStatus()

    public data object Error : PaymentStatus()
}
