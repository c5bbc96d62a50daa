/*
 * Search variant carrying a promo code text and a reject reason, with hand-written value equality
 * so instances with the same text and reason compare equal and hash alike.
 */
package app.promocode

import promo.model.PromocodeResult
import search.params.SearchVariantBase

class PromocodeVerificationFailed(
        val promocodeText: String,
        val reason: PromocodeResult.Rejected.RejectReason
) : SearchVariantBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by default, so only exact instances of it pass this check.
        if (other !is PromocodeVerificationFailed) return false

        if (promocodeText != other.promocodeText) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promocodeText.hashCode()
        // Standard 31-multiplier mix; for example, a text hash of 5 and a reason hash of 2 give
        // 31*5+2=157.
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromocodeVerificationFailed(" +
                "promocodeText=$promocodeText, reason=$reason)"
    }


}
