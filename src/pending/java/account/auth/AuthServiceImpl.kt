package account.auth

import account.AccountView
import account.api.AuthApi
import ru.zenvinex.core.error.ApiException
import app.model.EmailAddress
import qg.b_2
import qg.v_2

/**
 * Requests go to AuthApi, and the stored token comes from AccountView.
 */
class AuthServiceImpl(private val account: AccountView, private val authDataSource: AuthApi) : AuthService {

    override fun requestPasswordReset(emailAddress: EmailAddress): b_2 {
        return authDataSource.sendResetPasswordRequest(emailAddress.value)
    }

    override fun changePassword(oldPassword: String, newPassword: String): b_2 {
        return b_2.o {
            // With no token, updatePassword is never called, and UnauthorizedException is passed
            // to b_2.w instead.
            account.token?.let { token ->
                return@o authDataSource.updatePassword(token, oldPassword, newPassword).o {
                    account.phoneNumber = it
                }.x()
            } ?: run {
                b_2.w(ApiException.UnauthorizedException())
            }
        }
    }

    /**
     * The token's raw string goes to setNewPassword unchanged, with no check here.
     */
    override fun resetPassword(passwordResetToken: PasswordResetToken, newPassword: String): v_2<String> {
        return authDataSource.setNewPassword(passwordResetToken.value, newPassword)
    }

    override fun signUp(email: String, password: String): v_2<String> {
        return authDataSource.signUp(email, password)
    }

}
