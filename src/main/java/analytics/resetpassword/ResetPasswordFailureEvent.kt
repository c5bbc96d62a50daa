/*
 * SearchParams event for a failed reset. The throwable is reduced by toErrorKey to a key, and that
 * key is null when no throwable is given.
 */
package analytics.resetpassword

import app.account.analytics.toErrorKey
import app.params.SearchParams

class ResetPasswordFailureEvent(error: Throwable?) : SearchParams() {
    init {
        put("error", error?.toErrorKey())
    }

    override val label: String get() {
        return "reset_password_failure"
    }
}
