/*
 * Records a country change in account settings as a fixed label plus parameters. The parameters
 * are the account email and id, language, currency, and the old and new country.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountCountrySelectEvent(
    email: String?,
    accountId: String?,
    language: String,
    currency: String,
    countryBefore: String,
    countryAfter: String
) : ReturnParams() {

    override val label: String
        get() = "account.settings.country.select"

    init {
        put("email", email)
        put("account_id", accountId)
        put("language", language)
        put("currency", currency)
        // The old country goes under "app_country", the key that the other account events use for
        // the current country. The new value gets a separate "_after" key.
        put("app_country", countryBefore)
        put("app_country_after", countryAfter)
    }
}
