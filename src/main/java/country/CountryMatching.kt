package country

import app.locale.codes.CountryCode

/**
 * Whether the code names the country of the ISO alpha-2 text, without regard to case.
 */
fun isSameCountry(code: CountryCode, countryISOa2: String): Boolean =
    CountryCode.areEqual(code, CountryCode.of(countryISOa2))
