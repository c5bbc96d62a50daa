package app.countries2

import app.locale.codes.CountryCode

/**
 * The name of a country in the language of the app.
 */
interface CountryLocalization : (CountryCode) -> String
