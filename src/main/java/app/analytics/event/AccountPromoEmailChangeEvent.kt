/*
 * Records the promo-email toggle in account settings as a fixed label with the account email,
 * account id and the new enabled flag.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountPromoEmailChangeEvent(
    isEnabled: Boolean,
    email: String?,
    accountId: String?
) : ReturnParams() {
    override val label: String
        get() = "account.settings.notifications.promo_email.change"

    init {
        put("email", email)
        put("account_id", accountId)
        put("is_enabled", isEnabled)
    }
}
