/*
 * Declares five dependencies that a host implementing Holder hands out as one AppDependencies
 * object through provideDependencies().
 */
package app.di14

import account.AccountView
import account.CredentialValidator
import account.auth.AuthService
import altevo.SimpleListener
import auth.smartlock.SmartLockApi
import util.ParentComponent

interface AppDependencies {
    val sessionStorage: CredentialValidator
    val account: AccountView
    val featureApi: SimpleListener
    val httpClient: AuthService
    val smartLockApi: SmartLockApi

    interface Holder : ParentComponent {
        fun provideDependencies(): AppDependencies
    }
}
