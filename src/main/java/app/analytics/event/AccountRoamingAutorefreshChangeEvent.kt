/*
 * Records the roaming auto-refresh toggle in account settings as a fixed label with the account
 * email, account id and the new enabled flag.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountRoamingAutorefreshChangeEvent(
    isEnabled: Boolean,
    email: String?,
    accountId: String?
) : ReturnParams() {
    override val label: String
        get() = "account.settings.order_roaming_autorefresh.change"

    init {
        put("email", email)
        put("account_id", accountId)
        put("is_enabled", isEnabled)
    }
}
