package account.api

import qg.b_2
import qg.v_2
import ru.zenvinex.api.account.model.auth.AccountData

interface AuthApi {

    fun signIn(email: String, password: String): v_2<AccountData>

    /**
     * signUp returns a String, while signIn and confirmAccount return AccountData.
     */
    fun signUp(email: String, password: String): v_2<String>

    fun confirmAccount(confirmationToken: String): v_2<AccountData>

    fun signOut(authToken: String): b_2

    fun sendResetPasswordRequest(email: String): b_2

    /**
     * This needs the auth token and current password; setNewPassword needs only the reset token.
     */
    fun updatePassword(authToken: String, password: String, newPassword: String): v_2<String>

    fun setNewPassword(passwordResetToken: String, newPassword: String): v_2<String>

}
