/*
 * Records the theme picked in account settings, together with the account email and id, under a
 * fixed label.
 */
package app.analytics.event

import app.params.ReturnParams
import ru.zenvinex.core.main.model.AppTheme

class AccountDarkThemeClickEvent(
    email: String?,
    accountId: String?,
    theme: AppTheme
) : ReturnParams() {
    override val label: String
        get() = "account.settings.dark_theme.click"

    init {
        put("email", email)
        put("account_id", accountId)
        // The theme is sent as its name in lowercase, not as the raw constant name.
        put("selected_type", theme.name.lowercase())
    }
}
