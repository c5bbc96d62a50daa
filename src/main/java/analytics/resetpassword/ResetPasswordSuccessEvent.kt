/*
 * ReturnParams event that stores the possibly null email under the email key.
 */
package analytics.resetpassword

import app.params.ReturnParams

class ResetPasswordSuccessEvent(email: String?) : ReturnParams() {

    init {
        put("email", email)
    }

    override val label: String get() {
        return "account.reset_password.success"
    }
}
