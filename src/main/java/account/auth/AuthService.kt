/*
 * Declares authentication operations as RxJava types: requesting a reset and changing a password
 * complete without a value, while reset and sign-up each emit one String.
 */
package account.auth

import app.model.EmailAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AuthService {

    fun requestPasswordReset(emailAddress: EmailAddress): Completable

    fun resetPassword(passwordResetToken: PasswordResetToken, newPassword: String): Single<String>

    fun signUp(email: String, password: String): Single<String>

    fun changePassword(oldPassword: String, newPassword: String): Completable

}
