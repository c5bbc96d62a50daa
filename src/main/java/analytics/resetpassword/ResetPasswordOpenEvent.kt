/*
 * ReturnParams event that stores the possibly null email and the key of the pressed LoginCallbacks
 * button type under fixed keys.
 */
package analytics.resetpassword

import altevo.LoginCallbacks
import app.params.ReturnParams

class ResetPasswordOpenEvent(
    email: String?,
    button: LoginCallbacks.ButtonType,
) : ReturnParams() {
    init {
        put("email", email)
        put("button", button.key)
    }

    override val label: String get() {
        return "account.reset_password.open"
    }
}
