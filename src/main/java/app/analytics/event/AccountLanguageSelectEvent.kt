/*
 * Records a language change in account settings as a fixed label plus parameters. The parameters
 * are the account email and id, country, currency, and the old and new language.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountLanguageSelectEvent(
    email: String?,
    accountId: String?,
    country: String,
    currency: String,
    languageBefore: String,
    languageAfter: String
) : ReturnParams() {

    override val label: String
        get() = "account.settings.language.select"

    init {
        put("email", email)
        put("account_id", accountId)
        put("app_country", country)
        put("currency", currency)
        // The old language fills the plain "language" key that sibling events use for the current
        // language. The new value goes under "language_after".
        put("language", languageBefore)
        put("language_after", languageAfter)
    }
}
