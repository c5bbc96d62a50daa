/*
 * Implements AuthService by forwarding each call to AuthApi and unwrapping value types into plain
 * strings. Only changePassword uses the shared AccountView: it reads the token and writes the
 * returned string back into the account.
 */
package account.auth

import account.AccountView
import account.api.AuthApi
import ru.zenvinex.core.error.ApiException
import app.model.EmailAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AuthServiceImpl(private val account: AccountView, private val authDataSource: AuthApi) : AuthService {

    override fun requestPasswordReset(emailAddress: EmailAddress): Completable {
        return authDataSource.sendResetPasswordRequest(emailAddress.value)
    }

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        // Deferring reads account.token when the Completable is subscribed, not when
        // changePassword is called, so each subscription sees the token current at that moment.
        return Completable.defer {
            // With no token, updatePassword is never called, and UnauthorizedException is passed
            // to Completable.error instead.
            account.token?.let { token ->
                return@defer authDataSource.updatePassword(token, oldPassword, newPassword).doOnSuccess {
                    // The String emitted by updatePassword is stored in account.phoneNumber before
                    // ignoreElement drops it from the resulting Completable.
                    account.phoneNumber = it
                }.ignoreElement()
            } ?: run {
                Completable.error(ApiException.UnauthorizedException())
            }
        }
    }

    override fun resetPassword(passwordResetToken: PasswordResetToken, newPassword: String): Single<String> {
        return authDataSource.setNewPassword(passwordResetToken.value, newPassword)
    }

    override fun signUp(email: String, password: String): Single<String> {
        return authDataSource.signUp(email, password)
    }

}
