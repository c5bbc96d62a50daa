/*
 * Payment details read from JSON, with helpers that map raw state strings onto PayState.
 */
package ru.zenvinex.api.booking.model.prebooking

import java.io.Serializable
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson

open class PaymentJson : Serializable, BasePaymentInfoJson {
    override val payDevice: String? = null
    override var paymentType: String? = null
    val redirectUrl: String? = null
    val status: String? = null
    val payStates: List<String> = emptyList()

    /**
     * Lowercases the first entry and matches it against PayState keys; an empty list or an unknown
     * string gives null, so "NEED_TDS" yields NEED_TDS.
     */
    fun getFirstPaymentState(): PayState? = payStates.firstOrNull()?.lowercase()?.let { key -> PayState.values().firstOrNull { it.key == key } }
    fun getSecondPaymentState(): PayState? = payStates.getOrNull(1)?.lowercase()?.let { key -> PayState.values().firstOrNull { it.key == key } }
}
