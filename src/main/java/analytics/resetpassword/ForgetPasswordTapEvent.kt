/*
 * SearchParams event that adds no keys and carries just its fixed label.
 */
package analytics.resetpassword

import app.params.SearchParams

class ForgetPasswordTapEvent : SearchParams() {
    override val label: String get() {
        return "forget_password_tap"
    }
}
