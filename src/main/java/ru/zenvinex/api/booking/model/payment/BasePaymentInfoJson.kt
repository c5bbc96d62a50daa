package ru.zenvinex.api.booking.model.payment

/**
 * What every payment sent to the backend names: the paying device and the payment type.
 */
interface BasePaymentInfoJson {
    val payDevice: String?
    val paymentType: String?
}
