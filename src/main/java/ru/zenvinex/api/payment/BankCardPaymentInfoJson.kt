package ru.zenvinex.api.payment

import java.io.Serializable
import payment.card.BankCardJson
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson

/**
 * A payment by bank card as the ancillary order's pay request sends it: the card with the device
 * and the payment type.
 */
class BankCardPaymentInfoJson(
    val card: BankCardJson,
    override val payDevice: String?,
    override val paymentType: String?,
) : BasePaymentInfoJson, Serializable
