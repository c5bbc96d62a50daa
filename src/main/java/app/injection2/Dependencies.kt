/*
 * Declares the objects a component must be given from outside, and how a parent component hands
 * them over.
 */
package app.injection2

import account.AccountView
import account.api.AccountApi2
import analytics.Analytics
import analytics2.ParamActionListener
import app.config5.AppConfigRepo
import app.locale2.Preferences
import app.navigation.AppNavigator
import util.ParentComponent
import entityresolver.EntityResolver

interface Dependencies {

    val preferences: Preferences

    val entityResolver: EntityResolver

    val navigator: AppNavigator

    val appConfigRepo: AppConfigRepo

    val analytics: Analytics

    val account: AccountView

    val paramActionListener: ParamActionListener

    val accountApi: AccountApi2

    interface ParentDependencies : ParentComponent {
        /**
         * Supplies a Dependencies instance, the kind of argument Injector.create expects.
         */
        fun getVipStatusDependencies(): Dependencies
    }
}
