package app.order.domain

import app.payment2.AdditionalPaymentDetails
import app.payment2.PaymentDetails
import io.reactivex.rxjava3.core.Observable

/**
 * The open order's payment details: the payment step sets them, the order screen and the
 * after-sale analytics read them.
 */
interface OrderPaymentDetailsStore {

    /** The payment screen's extra details (screens, passengers, insurances, promo code). */
    fun setInfo(info: AdditionalPaymentDetails)

    fun setPaymentDetails(paymentDetails: PaymentDetails)

    fun getPaymentDetailsUpdates(): Observable<PaymentDetails>

    fun getPaymentDetails(): PaymentDetails?

    /** The payment details now, null until some are set. */
    fun paymentDetails(): PaymentDetails? = getPaymentDetails()

    /** The payment details now, null until some are set. */
    val details: PaymentDetails?
        get() = getPaymentDetails()
}
