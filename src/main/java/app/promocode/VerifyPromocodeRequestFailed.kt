/*
 * Search variant pairing a promo code text with the Throwable from a failed request, with value
 * equality over both fields.
 */
package app.promocode

import search.params.SearchVariantBase

class VerifyPromocodeRequestFailed(
    val promocodeText: String,
    val cause: Throwable
) : SearchVariantBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyPromocodeRequestFailed) return false

        if (promocodeText != other.promocodeText) return false
        // Throwable itself keeps identity equals, so unless the cause type overrides it, two
        // distinct exception objects make instances unequal even with the same text.
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promocodeText.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerifyPromocodeRequestFailed(" +
                "promocodeText=$promocodeText, cause=$cause)"
    }
}
