package account.auth

import app.model.EmailAddress
import qg.b_2
import qg.v_2

interface AuthService {

    /**
     * resetPassword takes the token wrapper, and the implementation passes on only its value.
     */
    fun requestPasswordReset(emailAddress: EmailAddress): b_2

    fun resetPassword(passwordResetToken: PasswordResetToken, newPassword: String): v_2<String>

    fun signUp(email: String, password: String): v_2<String>

    fun changePassword(oldPassword: String, newPassword: String): b_2

}
