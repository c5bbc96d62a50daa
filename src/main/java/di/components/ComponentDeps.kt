/*
 * Declares the dependencies that TargetInjector.create takes. A parent component implementing
 * DepsProvider exposes them as a property.
 */
package di.components

import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import account.AccountView
import currency.CurrencyTool
import util.ParentComponent
import analytics.Analytics

interface ComponentDeps {
    val localeSettingSupplier: LocaleSettingSupplier
    val currencyTool: CurrencyTool
    val connectivity: Connectivity
    val remoteConfig: AppNavigator
    val apiClient: Analytics
    val account: AccountView
    val coroutineDispatchers: AppConfigRepo

    interface DepsProvider: ParentComponent {

        /**
         * Unlike the providers in AccountDeps and FullDeps, this is a property rather than a
         * function.
         */
        val deps: ComponentDeps
    }
}
