/*
 * Validates typed email text and requests a password reset for it, returning a deferred
 * Completable. Parse and validation failures become onError with MalformedEmailException or
 * EmailRejectedException. A completed reset forwards the router to the social or plain restore
 * flow and reports to analytics.
 */
package app.auth.flow

import account.CredentialValidator
import account.auth.AuthService
import app.model.EmailAddress
import io.reactivex.rxjava3.core.Completable
import result.Result
import routing.AuthRouter
import auth.AuthNavigation
import altevo.AuthListener

/**
 * Обработчик запроса на восстановление пароля по введённому email.
 */
class LoginInteractor(
    private val router: AuthRouter,
    private val analytics: AuthListener,
    private val authService: AuthService,
    private val credentialHelper: CredentialValidator,
) {

    fun login(
        emailText: String,
        isFromSocial: Boolean,
    ): Completable {
        // Deferring runs parsing on each subscription and turns the throws below into onError, not
        // exceptions from login itself.
        return Completable.defer {
            when (val emailOrError = EmailAddress.Factory.parse(emailText.trim())) {
                is Result.Success -> {
                    val emailAddress = emailOrError.value
                    // A parsed address must also pass CredentialValidator, which checks its value.
                    if (credentialHelper.isValidEmail(emailAddress.value).not()) {
                        throw EmailRejectedException
                    }
                    analytics.onEmailChanged(emailAddress.toString())
                    // Navigation and onRetryClick run only after the reset request completes; on
                    // failure analytics.onError sees the error, which still reaches the
                    // subscriber.
                    authService.requestPasswordReset(emailAddress)
                        .doOnComplete {
                            if (isFromSocial) {
                                router.forwardTo(
                                    AuthNavigation.instance.restoreSocialFlow(emailAddress)
                                )
                            } else {
                                router.forwardTo(
                                    AuthNavigation.instance.restoreFlow(emailAddress)
                                )
                            }
                            analytics.onRetryClick()
                        }
                        .doOnError(
                            { error ->
                                analytics.onError(error)
                            }
                        )
                }

                is Result.Failure -> {
                    val rule = emailOrError.error
                    throw MalformedEmailException
                }
            }
        }
    }
}
