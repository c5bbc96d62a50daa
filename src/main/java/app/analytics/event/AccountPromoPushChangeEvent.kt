/*
 * Records the promo-push toggle in account settings with the account email and id, the new enabled
 * flag, and a caller-supplied source string.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountPromoPushChangeEvent(
    source: String,
    isEnabled: Boolean,
    email: String?,
    accountId: String?
) : ReturnParams() {
    override val label: String
        get() = "account.settings.notifications.promo_push.change"

    init {
        put("email", email)
        put("account_id", accountId)
        put("is_enabled", isEnabled)
        put("source", source)
    }
}
