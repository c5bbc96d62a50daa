package analytics4

import app.params.ParamsBase
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * The payment parameters (PaymentAnalytics.kt) as the events call them: through the object, with
 * the event as the first argument.
 */
object PaymentAnalytics {

    fun putPaymentTotals(params: ParamsBase, order: BaseTicketResponse?, paymentDetails: PaymentDetails?) =
        params.putPaymentTotals(order, paymentDetails)
}
