/*
 * Changes the password through AuthService, then stores the new credentials with SmartLockApi when
 * the account has an email.
 */
package app.auth.flow

import account.AccountView
import account.auth.AuthService
import auth.smartlock.SmartLockApi
import io.reactivex.rxjava3.core.Completable
import altevo.SimpleListener

/**
 * Вспомогательный класс, который меняет текущий пароль пользователя.
 */
class PasswordChangeInteractor(
    private val account: AccountView,
    private val authService: AuthService,
    private val smartLockHelper: SmartLockApi,
    private val analytics: SimpleListener,
) {
    fun changePassword(
        oldPassword: String,
        newPassword: String,
    ): Completable {
        return Completable.defer {
            // concatWith below subscribes to the save step only after this change completes, so a
            // failed change emits its error and saves nothing.
            authService.changePassword(
                oldPassword = oldPassword,
                newPassword = newPassword,
            )
                .doOnComplete {
                    analytics.onBack()
                }
                .concatWith(
                    Completable.defer {
                        // Deferred so that the email is read after the change succeeds, not when
                        // changePassword is called.
                        val email = account.getEmail()
                        // A null or blank email skips saving and completes normally.
                        if (email.isNullOrBlank()) {
                            Completable.complete()
                        } else {
                            smartLockHelper.saveCredentials(
                                username = email,
                                password = newPassword,
                            )
                        }
                    }
                )
        }
    }
}
