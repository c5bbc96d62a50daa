package app.countries2

import app.locale.codes.CountryCode

/**
 * Checks if a given country code is enabled.
 */
interface CountryEnabledCheck : (CountryCode) -> Boolean
