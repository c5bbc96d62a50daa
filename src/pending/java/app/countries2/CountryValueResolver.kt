package app.countries2

import app.currency.CountryCode
import app.locale.codes.CurrencyCode

/**
 * Resolves one value [app.currency.CountryCode], if that value exists, to
 * its [app.currency.CurrencyCode].
 */
interface CountryValueResolver: (CountryCode) -> CurrencyCode?
