/*
 * Lists the dependencies that a parent component hands over through provideDeps to build a
 * UwTargetInjector.
 */
package di.components

import account.AccountView
import account.api.AccountApi2
import app.navigation.AppNavigator
import util.ParentComponent

interface AccountDeps {
    val remoteConfig: AppNavigator
    val account: AccountView
    val accountApi: AccountApi2

    interface DepsProvider: ParentComponent {
        fun provideDeps(): AccountDeps
    }
}
