package app.countries2

import app.locale.codes.CountryCode

/**
 * Provides a list of countries as [app.locale.codes.CountryCode] values.
 */
interface CountryListProvider :() -> List<CountryCode>
