package app.countries2

import app.currency.CountryCode

/**
 * Provides a list of countries as [app.currency.CountryCode] values.
 */
interface CountryListProvider :() -> List<CountryCode>
