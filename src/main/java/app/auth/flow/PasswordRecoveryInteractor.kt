/*
 * Resets the password with a recovery token and returns the outcome as a Resource in a Single.
 * Errors from the reset call are turned into ErrorResource by onErrorReturn.
 */
package app.auth.flow

import account.AccountView
import account.CredentialValidator
import account.auth.AuthService
import account.auth.PasswordResetToken
import app.credentials.submitPassword
import outcome.Resource
import io.reactivex.rxjava3.core.Single
import routing.AuthRouter
import ru.zenvinex.core.error.AccountException
import auth.AuthNavigation
import altevo.AuthListener

/**
 * Обработчик восстановления доступа к учётной записи.
 */
class PasswordRecoveryInteractor(
    private val credentialHelper: CredentialValidator,
    private val authService: AuthService,
    private val account: AccountView,
    private val analytics: AuthListener,
    private val router: AuthRouter,
) {
    fun recoverPassword(
        token: PasswordResetToken?,
        password: String,
    ): Single<Resource<Unit>> {
        return Single.defer {
            // Without a token no request is made; the result is an ErrorResource holding a bare
            // Exception.
            if (token == null) {
                return@defer Single.just(Resource.ErrorResource(Exception()))
            }
            val submissionInfo = submitPassword(credentialHelper, password)
            // A password that submitPassword rejects is returned unchanged, before analytics or
            // the network call.
            if (Resource.isError(submissionInfo)) {
                return@defer Single.just(submissionInfo)
            }
            analytics.onClose()
            // On success the returned phone number is stored, the profile is reloaded, the birth
            // date is reported, and the new-password flow replaces the current screen.
            authService.resetPassword(
                passwordResetToken = token,
                newPassword = password
            )
                .doOnSuccess { phoneNumber ->
                    account.setPhoneNumber(phoneNumber)
                    account.loadProfile()
                    analytics.onEmailConfirmed(account.getBirthDate())
                    router.replaceWith(
                        AuthNavigation.instance.newPasswordFlow()
                    )
                }
                .map<Resource<Unit>> { Resource.SuccessResource(Unit) }
                .doOnError(
                    { error ->
                        var errorToEmit = error
                        // Only the analytics report swaps NotFoundException for
                        // InvalidPasswordRecoveryLinkException; the ErrorResource built by
                        // onErrorReturn still holds the original error.
                        if (error is AccountException.NotFoundException) {
                            errorToEmit = AccountException.InvalidPasswordRecoveryLinkException()
                        }
                        analytics.onErrorMessage(
                            errorStatus = errorToEmit::class.simpleName,
                            errorMessage = errorToEmit.message,
                        )
                    }
                )
                .onErrorReturn { Resource.ErrorResource(it) }
        }
    }
}
