/*
 * Records a currency change from general settings, building on SearchParams and carrying only the
 * before and after values under fixed keys.
 */
package app.analytics.event

import app.params.SearchParams

class SettingsCurrencySelectEvent(currencyBefore: String, currencyAfter: String) : SearchParams() {

    override val label: String
        get() = "settings.currency_select"

    init {
        put("currency_before", currencyBefore)
        put("currency_after", currencyAfter)
    }

}
