package analytics.resetpassword

import app.params.ReturnParams

/**
 * Adds no parameters, so the label alone identifies this event.
 */
class ResetPasswordClickEvent : ReturnParams() {
    override fun getLabel(): String {
        return "account.reset_password.click"
    }
}
