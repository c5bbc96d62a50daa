package app.countries2

import app.currency.CountryCode

/**
 * Checks if a given country code is enabled.
 */
interface CountryEnabledCheck : (CountryCode) -> Boolean
