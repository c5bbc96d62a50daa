package ru.zenvinex.booking.data.network.model.payment

/**
 * The ways of paying that the booking offers, and the options of each.
 */
interface WithPaymentOptionsJson {
    val paymentTypesOptions: Map<PaymentTypeJson, PaymentTypeOptionsJson>
    val availablePaymentTypes: List<PaymentTypeJson>
}
