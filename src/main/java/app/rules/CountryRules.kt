package app.rules

import app.citycodes.CityRoute

/**
 * What countries.json says of one country: the currency the app sets when the country is chosen,
 * and the route the search form starts with there (its search_form_defaults).
 */
data class CountryRules(val currency: String, val searchForm: CityRoute)
