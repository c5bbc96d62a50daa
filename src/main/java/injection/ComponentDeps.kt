/*
 * Lists the objects a parent must supply before the injection Component can be built; a parent
 * exposes them through Provider, and the result of provideComponentDeps is what Component.create
 * takes.
 */
package injection

import account.AccountView
import util.ParentComponent
import account.api.AccountApi2 as RemoteConfig
import analytics.Analytics as Localizer
import app.navigation.AppNavigator as Navigator
import app.locale2.Connectivity

interface ComponentDeps {
    fun getAccount() : AccountView

    fun getNavigation() : Navigator

    fun getLocalization() : Localizer

    fun getNetworkClient(): Connectivity

    /**
     * Several return types here are import aliases: RemoteConfig is AccountApi2, Localizer is
     * Analytics and Navigator is AppNavigator.
     */
    fun getRemoteConfig(): RemoteConfig

    /**
     * Provides the [ComponentDeps] required by [Component]
     */
    interface Provider : ParentComponent {
        fun provideComponentDeps() : ComponentDeps
    }
}
