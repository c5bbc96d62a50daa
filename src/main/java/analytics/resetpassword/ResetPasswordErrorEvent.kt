/*
 * ReturnParams event for a reset-password error. The constructor stores the nullable status and
 * message under the error_status and error_message keys.
 */
package analytics.resetpassword

import app.params.ReturnParams

class ResetPasswordErrorEvent(
    errorStatus: String?,
    errorMessage: String?,
) : ReturnParams() {

    init {
        put("error_status", errorStatus)
        put("error_message", errorMessage)
    }

    override val label: String get() = "account.reset_password.error"
}
