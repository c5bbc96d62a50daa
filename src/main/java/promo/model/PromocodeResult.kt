/*
 * Outcome of a promocode check: Success carries the promocode details, Rejected carries a reason
 * from RejectReason, and Error wraps the Throwable raised.
 */
package promo.model

import app.promocode.PromocodeDetails

sealed interface PromocodeResult {
    class Success(val promocode: PromocodeDetails) : PromocodeResult
    class Rejected(val reason: RejectReason) : PromocodeResult {
        /**
         * Reasons are plain enum constants with no message or data attached, so callers tell them
         * apart only by value.
         */
        enum class RejectReason {
            ALREADY_USED,
            NOT_FOUND,
            EXPIRED,
            SERVER_ERROR,
            CURRENCY_INVALID,
            ATTEMPTS_AMOUNT_EXCEED,
            INVALID_CODE,
            MAX_USED_REACHED,
            NOT_APPLICABLE,
            NOT_SPECIFIED,
            PROMO_CODE_INVALID,
            INCORRECT_DEVICE,
            INCORRECT_AGENT,
            NOT_FIRST_BUY,
            UNKNOWN,
        }
    }

    class Error(val cause: Throwable) : PromocodeResult
}
