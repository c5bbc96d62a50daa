/*
 * Declares email and password authentication. Sign-in and confirmation yield AccountData, sign-up
 * and both password changes yield a String, and sign-out and the reset request only complete. A
 * password is changed either with an auth token plus the old password, or with a reset token.
 */
package account.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.auth.AccountData

interface AuthApi {

    fun signIn(email: String, password: String): Single<AccountData>

    fun signUp(email: String, password: String): Single<String>

    fun confirmAccount(confirmationToken: String): Single<AccountData>

    fun signOut(authToken: String): Completable

    fun sendResetPasswordRequest(email: String): Completable

    fun updatePassword(authToken: String, password: String, newPassword: String): Single<String>

    fun setNewPassword(passwordResetToken: String, newPassword: String): Single<String>

}
