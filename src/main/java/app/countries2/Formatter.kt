package app.countries2

import app.locale.codes.CurrencyCode

/**
 * Writes an amount of a currency as the app shows prices: digits in the app's locale, then the
 * currency's symbol.
 */
interface Formatter : (Double, CurrencyCode) -> String
