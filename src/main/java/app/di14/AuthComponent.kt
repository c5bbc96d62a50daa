/*
 * Describes a component exposing an EmailConfirmer and a SignInUseCase, built in two steps:
 * Factory.create() returns a builder from AccountComponent.createFactory(), and that builder's
 * create() takes the construction inputs.
 */
package app.di14

import android.content.Context
import app.auth.flow.SignInUseCase
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import auth2.EmailConfirmer
import baseurl.BaseUrl
import network.RetrofitFactory

interface AuthComponent {
    val authRepository: EmailConfirmer
    val authFeature: SignInUseCase

    interface AuthComponentBuilder {
        /**
         * Together these cover every argument of AuthApiModule.createAuthApi and
         * AuthRepositoryModule.createAuthRepository apart from the AuthApi itself.
         */
        fun create(
            baseUrl: BaseUrl,
            retrofitFactory: RetrofitFactory,
            exceptionReporter: ExceptionLogger,
            context: Context,
            authPreferencesStoreName: String,
            getLocalizationChangedStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository
        ): AuthComponent
    }

    companion object Factory {
        fun create(): AuthComponentBuilder = AccountComponent.createFactory()
    }
}
