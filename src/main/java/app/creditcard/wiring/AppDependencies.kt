/*
 * Declares what a component built from it can draw on: the account view, account, card-adding and
 * connectivity objects, and an AppConfigRepo; Provider hands one out.
 */
package app.creditcard.wiring

import account.AccountView
import account.api.AccountApi2
import app.config5.AppConfigRepo
import util.ParentComponent
import app.locale2.Connectivity
import account.paymentcard.AddCardRouter

interface AppDependencies {
    val account: AccountView
    fun getAccountApi(): AccountApi2
    fun getPaymentApi(): AddCardRouter
    fun getConnectivity(): Connectivity
    fun getCoroutineDispatchers(): AppConfigRepo

    interface Provider : ParentComponent {
        fun dependencies(): AppDependencies
    }
}
