/*
 * Sends sign-up and email-confirmation requests to AuthApi. Each request carries the country,
 * language and currency from the locale supplier and the current environment's URL. signUp
 * suspends in the caller's coroutine, while emailConfirm launches into a private IO scope and
 * returns at once. Encrypted shared preferences are opened during construction.
 */
package auth2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import auth.api.AuthApi
import auth.network.model.EmailConfirmJsonRequest
import auth.network.model.SignUpJsonRequest
import environment.AppEnvironmentRepository
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AuthRepositoryImpl(
    private val authApi: AuthApi,
    prefsName: String,
    context: Context,
    private val logError: ExceptionLogger,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appEnvironmentRepository: AppEnvironmentRepository,
) : AuthService,
    EmailConfirmer {

    /**
     * Receives exceptions that escape coroutines launched in scope and passes them to the
     * exception logger.
     */
    private class CoroutineErrorHandler(private val logError: ExceptionLogger) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logError.recordException(exception)
        }
    }

    private val lock = ReentrantReadWriteLock()

    private val exceptionHandler = CoroutineErrorHandler(logError)

    /**
     * With SupervisorJob, one failed email confirmation does not cancel the scope, so later
     * launches still run.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    /**
     * Keys are encrypted with AES256-SIV and values with AES256-GCM under a master key obtained
     * from MasterKeys. This runs eagerly in the constructor, so a failure here fails construction.
     */
    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        prefsName,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    /**
     * Fire-and-forget: the locale is read on the calling thread before the launch, while the
     * environment URL is read inside the coroutine. Any API failure reaches only the exception
     * handler, never the caller.
     */
    override fun emailConfirm(confirmToken: String) {
        val locale = getLocalizationStateUseCase.invoke()
        scope.launch(Dispatchers.IO) {
            authApi.emailConfirm(
                EmailConfirmJsonRequest(
                    confirmToken = confirmToken,
                    country = locale.country,
                    lang = locale.language.code,
                    currency = locale.currencyCode,
                    domain = appEnvironmentRepository.currentEnvironment().url,
                ),
            )
        }
    }

    /**
     * Unlike emailConfirm, this call runs in the caller's coroutine, so failures from the API
     * propagate to the caller.
     */
    override suspend fun signUp(email: String, password: String) {
        val locale = getLocalizationStateUseCase.invoke()
        authApi.signUp(
            SignUpJsonRequest(
                email,
                password,
                locale.country,
                locale.language.code,
                locale.currencyCode,
                domain = appEnvironmentRepository.currentEnvironment().url,
            ),
        )
    }

    companion object {
        const val PREFS_REFRESH_TOKEN = "refresh_token"
    }
}
