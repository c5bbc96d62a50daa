package app.order.state

import app.order.domain.OrderPaymentDetailsStore
import app.payment2.AdditionalPaymentDetails
import app.payment2.PaymentDetails
import ph.a_2
import qg.o_2

internal class PaymentStore : OrderPaymentDetailsStore {

    private val infoSubject: a_2<AdditionalPaymentDetails> = a_2.L1()
    private val paymentDetailsSubject: a_2<PaymentDetails> = a_2.L1()

    override fun setInfo(info: AdditionalPaymentDetails) {
        infoSubject.g(info)
    }

    override fun setPaymentDetails(paymentDetails: PaymentDetails) {
        paymentDetailsSubject.g(paymentDetails)
    }

    /**
     * Update observers and getPaymentDetails callers read the same subject that setPaymentDetails
     * writes to.
     */
    override fun getPaymentDetailsUpdates(): o_2<PaymentDetails> = paymentDetailsSubject.T()

    override fun getPaymentDetails(): PaymentDetails? = paymentDetailsSubject.N1()
}
