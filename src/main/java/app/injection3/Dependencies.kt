/*
 * Contract of the objects a component takes from its host, one getter per dependency. The return
 * type, not the getter name, tells what each one supplies; for example getNavigation returns a
 * BraraRiaInteractor and getRemoteConfig an AppNavigator.
 */
package app.injection3

import analytics2.ParamActionListener
import account.AccountView
import account.api.AccountApi2
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.search.pricesubs.BraraRiaInteractor
import altevo.AuthTracker
import util.ParentComponent
import environment.AppEnvironmentRepository
import mainscreen.MainScreenAnalytics
import support.events.SupportEventTracker

interface Dependencies {

    fun getAccount(): AccountView
    fun provideAppEnvironmentRepository(): AppEnvironmentRepository
    fun getNavigation(): BraraRiaInteractor
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getConnectivity(): Connectivity
    fun getRepository(): AppConfigRepo
    fun getFeatures(): AuthTracker
    fun getMainScreenAnalytics(): MainScreenAnalytics
    fun getAccountApi(): AccountApi2
    fun getParamActionListener(): ParamActionListener
    fun getPayments(): SupportEventTracker
    fun getNetworkProvider(): LocalizationSettingSupplier
    fun getRemoteConfig(): AppNavigator

    /**
     * Implemented by a ParentComponent that can hand the whole Dependencies set to a child
     * component.
     */
    interface Holder : ParentComponent {
        fun provideDependencies(): Dependencies
    }
}
