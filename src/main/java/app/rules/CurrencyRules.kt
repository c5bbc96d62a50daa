package app.rules

/**
 * What countries.json says of one currency: the symbol that prices in it show.
 */
data class CurrencyRules(val symbol: String)
