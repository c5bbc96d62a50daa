/*
 * Holds the latest payment details and additional info in BehaviorSubjects, offering both the
 * current value and a stream of changes.
 */
package app.order.state

import app.order.domain.OrderPaymentDetailsStore
import app.payment2.AdditionalPaymentDetails
import app.payment2.PaymentDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

internal class PaymentStore : OrderPaymentDetailsStore {

    private val infoSubject: BehaviorSubject<AdditionalPaymentDetails> = BehaviorSubject.create()
    private val paymentDetailsSubject: BehaviorSubject<PaymentDetails> = BehaviorSubject.create()

    override fun setInfo(info: AdditionalPaymentDetails) {
        infoSubject.onNext(info)
    }

    override fun setPaymentDetails(paymentDetails: PaymentDetails) {
        paymentDetailsSubject.onNext(paymentDetails)
    }

    /**
     * New subscribers get the latest details at once, and consecutive values that are equal by
     * equals are emitted only once.
     */
    override fun getPaymentDetailsUpdates(): Observable<PaymentDetails> = paymentDetailsSubject.distinctUntilChanged()

    /**
     * Null until setPaymentDetails is first called.
     */
    override fun getPaymentDetails(): PaymentDetails? = paymentDetailsSubject.value
}
