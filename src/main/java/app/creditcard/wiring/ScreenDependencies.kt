/*
 * Declares what a component built on it can draw on: the account view, account and card objects, a
 * CurrencyTool, an AppConfigRepo and a LifecycleCallback; ScreenDependenciesProvider exposes one
 * through dependencies3().
 */
package app.creditcard.wiring

import account.AccountView
import account.api.AccountApi2
import app.config5.AppConfigRepo
import currency.CurrencyTool
import util.ParentComponent
import app.lifecycle.LifecycleCallback
import account.paymentcard.PaymentCardRouter

interface ScreenDependencies {
    val account: AccountView
    fun getAccountApi(): AccountApi2
    fun getCardApi(): PaymentCardRouter
    fun getCurrencyTool(): CurrencyTool
    fun getCoroutineDispatchers(): AppConfigRepo
    fun getHistoryApi(): LifecycleCallback

    interface ScreenDependenciesProvider : ParentComponent {
        fun dependencies3(): ScreenDependencies
    }
}
