package app.rules

/**
 * What countries.json says of one country: the currency the app sets when the country is chosen.
 */
data class CountryRules(val currency: String)
