package app.countries2

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode

/**
 * Resolves one value [app.locale.codes.CountryCode], if that value exists, to
 * its [app.currency.CurrencyCode].
 */
interface CountryValueResolver: (CountryCode) -> CurrencyCode?
