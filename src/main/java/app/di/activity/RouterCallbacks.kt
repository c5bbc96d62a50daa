/*
 * Adapts an AppNavigator to the two payment-card router interfaces. The AddCardRouter maps each
 * call to a navigator request: a named dialog action for missing connectivity, a Unit result for a
 * finished request, and an asynchronous dialog whose outcome arrives as a Maybe. The
 * PaymentCardRouter delivers a chosen card as the result for a request id.
 */
package app.di.activity

import payment.card.BankCardJson
import account.paymentcard.AddCardRouter
import account.paymentcard.PaymentCardRouter
import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Maybe as ResultObservable

object RouterCallbacks {

    @JvmStatic
    fun createCallbacks(router: AppNavigator): AddCardRouter {
        return object : AddCardRouter {
            override fun showNoConnection() {
                router.action("DIALOG_INTERNET_REQUIRED")
            }

            override fun completeRequest(requestId: Int) {
                // Unit marks the request as completed without carrying any data back.
                router.setResult(requestId, Unit)
            }

            override fun observeCardRemoval(): ResultObservable<Int> {
                // The Maybe emits at most one Int from the removal dialog, and it may complete
                // without a value.
                return router.actionAsync("DIALOG_REMOVE_PAYMENT_CARD")
            }
        }
    }

    @JvmStatic
    fun createCardCallbacks(router: AppNavigator): PaymentCardRouter {
        return object : PaymentCardRouter {
            override fun deliverCard(requestId: Int, card: BankCardJson) {
                router.setResult(requestId, card)
            }
        }
    }
}
