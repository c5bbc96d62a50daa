/*
 * Records a currency change in account settings as a fixed label plus parameters. The parameters
 * are the account email and id, language, country, and the old and new currency.
 */
package app.analytics.event

import app.params.ReturnParams

class AccountCurrencySelectEvent(
    email: String?,
    accountId: String?,
    language: String,
    country: String,
    currencyBefore: String,
    currencyAfter: String
) : ReturnParams() {

    override val label: String
        get() = "account.settings.currency.select"

    init {
        put("email", email)
        put("account_id", accountId)
        put("language", language)
        put("app_country", country)
        // The old currency uses the plain "currency" key, the same one the other account events
        // fill with the current currency.
        put("currency", currencyBefore)
        put("currency_after", currencyAfter)
    }
}
