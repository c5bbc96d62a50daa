/*
 * Registers a new user from an email and password and returns a deferred Completable. Both inputs
 * are trimmed and validated before AuthService.signUp is called. A success reports to analytics
 * and replaces the screen with the sign-up flow; a failure is reported before it reaches the
 * subscriber.
 */
package app.auth.flow

import account.CredentialValidator
import account.auth.AuthService
import app.credentials.submitPassword
import outcome.Resource
import io.reactivex.rxjava3.core.Completable
import routing.AuthRouter
import auth.AuthNavigation
import altevo.LoginCallbacks

/**
 * Обработчик попыток зарегистрировать нового пользователя.
 */
class SignUpInteractor(
    private val analytics: LoginCallbacks,
    private val credentialHelper: CredentialValidator,
    private val authService: AuthService,
    private val authRouter: AuthRouter,
) {
    fun signUp(
        email: String,
        password: String,
    ): Completable {
        return Completable.defer {
            // Trimming applies to the password as well, so " pass " is validated and sent as
            // "pass".
            val trimmedEmail = email.trim()
            val trimmedPassword = password.trim()
            // The email is checked before the password; each throw becomes onError because it runs
            // inside defer.
            if (credentialHelper.isValidEmail(trimmedEmail).not()) {
                throw EmailNotAcceptedException
            }
            val submissionInfo = submitPassword(credentialHelper, trimmedPassword)
            if (Resource.isError(submissionInfo)) {
                // The cause is the resource's exception, which may be null.
                throw WrappedAuthException(Resource.exceptionOrNull(submissionInfo))
            }
            analytics.onEmailEntered(trimmedEmail)
            // The returned value goes to analytics as accountId and is then dropped by
            // ignoreElement.
            authService.signUp(
                trimmedEmail,
                trimmedPassword
            )
                .doOnSuccess { phoneNumber ->
                    analytics.onAccountSelected(
                        email = trimmedEmail,
                        accountId = phoneNumber
                    )
                    val flowDescription = AuthNavigation.instance.signUpFlow(trimmedEmail)
                    authRouter.replaceWith(flowDescription)
                }
                .doOnError { error ->
                    analytics.onEmailError(
                        email = trimmedEmail,
                        throwable = error
                    )
                }
                .ignoreElement()
        }
    }
}
