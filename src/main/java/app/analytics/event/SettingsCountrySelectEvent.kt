/*
 * Records a country change from general settings, building on SearchParams and carrying only the
 * before and after values under fixed keys.
 */
package app.analytics.event

import app.params.SearchParams

class SettingsCountrySelectEvent(countryBefore: String, countryAfter: String) : SearchParams() {

    override val label: String
        get() = "settings.country_select"

    init {
        put("country_before", countryBefore)
        put("country_after", countryAfter)
    }

}
