/*
 * Declares the dependencies that XwTargetInjector.create takes, adding a LinkFactory and a locale
 * supplier to the account set.
 */
package di.components

import account.AccountView
import account.api.AccountApi2
import app.hotel.link.LinkFactory
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import util.ParentComponent

interface FullDeps {
    val linkFactory: LinkFactory
    val localeSettingSupplier: LocaleSettingSupplier
    val remoteConfig: AppNavigator
    val account: AccountView
    val accountApi: AccountApi2

    interface Provider: ParentComponent {
        /**
         * A parent component implementing Provider returns this set for building the injector.
         */
        fun provideDependencies(): FullDeps
    }
}
