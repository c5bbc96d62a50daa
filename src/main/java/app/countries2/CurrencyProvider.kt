package app.countries2

import app.locale.codes.CurrencyCode

/**
 * The currency the user has chosen.
 */
interface CurrencyProvider : () -> CurrencyCode
