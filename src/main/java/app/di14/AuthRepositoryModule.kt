/*
 * Constructs a new AuthRepositoryImpl on each call from the AuthApi, preferences store name,
 * context, error logger, locale supplier and environment repository.
 */
package app.di14

import android.content.Context
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import auth.api.AuthApi
import auth2.AuthRepositoryImpl

internal class AuthRepositoryModule {
        fun createAuthRepository(
            authApi: AuthApi,
            prefsName: String,
            context: Context,
            logError: ExceptionLogger,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository

        ):  AuthRepositoryImpl {
            // Arguments are passed by position, so their order must match the AuthRepositoryImpl
            // constructor.
            return AuthRepositoryImpl(authApi,prefsName,context, logError,getLocalizationStateUseCase,appEnvironmentRepository)
        }
}
