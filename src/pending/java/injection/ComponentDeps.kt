package injection

import account.AccountView
import common.ParentComponent
import config.RemoteConfig
import localization.Localizer
import navigation.Navigator
import app.locale2.Connectivity

/**
 * Dependencies Component takes from outside its own graph, one getter each.
 */
interface ComponentDeps {
    fun getAccount() : AccountView

    fun getNavigation() : Navigator

    fun getLocalization() : Localizer

    fun getNetworkClient(): Connectivity

    fun getRemoteConfig(): RemoteConfig

    /**
     * Provides the [ComponentDeps] required by [Component]
     */
    interface DepsProvider : ParentComponent {
        /**
         * Parent components implement this to hand Component.create its dependencies.
         */
        fun getDeps() : ComponentDeps
    }
}
