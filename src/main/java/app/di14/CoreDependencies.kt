/*
 * Declares the seventeen services a host hands to its screens as one CoreDependencies object,
 * among them email actions, UTM parameters, credential checks, login callbacks, connectivity,
 * social login, logging, routing, environment, tracking and Smart Lock.
 */
package app.di14

import account.AccountView
import account.CredentialValidator
import account.auth.AuthService
import accountlinks.AccountLinksComponent
import app.config5.AppConfigRepo
import app.locale2.Connectivity
import app.dialog2.EmailActionHandler
import environment.AppEnvironmentRepository
import app.locale.LocaleUpdateAction
import app.logging.AppLogger
import utm.UtmParamsManager
import altevo.AuthListener
import altevo.AuthTracker
import altevo.LoginCallbacks
import auth.smartlock.SmartLockApi
import auth.social.SocialLoginProviderFactory
import util.ParentComponent
import navigation2.ScreenRouter

interface CoreDependencies {
    val emailActionHandler: EmailActionHandler
    val localization: UtmParamsManager
    val sessionStorage: CredentialValidator
    val loginCallbacks: LoginCallbacks
    val connectivity: Connectivity
    val cacheStorage: AuthListener
    val currencyUseCase: LocaleUpdateAction
    val socialLoginProviderFactory: SocialLoginProviderFactory
    val account: AccountView
    val errorLogger: AppLogger
    val permissions: AccountLinksComponent
    val screenRouter: ScreenRouter
    val coroutineDispatchers: AppConfigRepo
    val appEnvironment: AppEnvironmentRepository
    val features: AuthTracker
    val httpClient: AuthService
    val smartLockApi: SmartLockApi

    /**
     * A holder produces the bundle on demand; whether create() returns a shared object or a new
     * one is left to the implementer.
     */
    interface CoreDependenciesHolder : ParentComponent {
        fun create(): CoreDependencies
    }

    /**
     * The booking flow's activity and the main activity hand the dependencies out as provideCoreDependencies(); the
     * screens that look for a CoreDependenciesHolder get them through create().
     */
    interface Provider : CoreDependenciesHolder {
        fun provideCoreDependencies(): CoreDependencies

        /**
         * Forwarding keeps a single source for the bundle: implementers write only
         * provideCoreDependencies(), and lookups that call create() get that same result.
         */
        override fun create(): CoreDependencies = provideCoreDependencies()
    }
}
