/*
 * ReturnParams event that adds no keys and carries just its fixed label.
 */
package analytics.resetpassword

import app.params.ReturnParams

class ResetPasswordSubmitEvent : ReturnParams() {
    override val label: String get() {
        return "account.reset_password.submit"
    }
}
