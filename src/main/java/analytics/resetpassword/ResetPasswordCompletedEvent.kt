/*
 * SearchParams event that adds no keys and carries just its fixed label.
 */
package analytics.resetpassword

import app.params.SearchParams

class ResetPasswordCompletedEvent : SearchParams() {
    override val label: String get() {
        return "reset_password_success"
    }
}
