package app.order.di

import account.paymentcard.PaymentCardRouter
import payment.card.BankCardJson
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The order graph's payment card router: the entered card goes back to the order flow under the
 * request's id, where MainFlowRouter.confirmCardPrice listens for it.
 */
object CarriageNavigatorFactory {

    @JvmStatic
    fun createCarriageNavigator(router: MainFlowRouter): PaymentCardRouter = object : PaymentCardRouter {
        override fun deliverCard(requestId: Int, cardInfo: BankCardJson) = router.showCardChooser(requestId, cardInfo)
    }
}
