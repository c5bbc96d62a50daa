package app.countries2

import app.locale.codes.CurrencyCode

/**
 * The currencies the app offers.
 */
interface CurrencyList : () -> List<CurrencyCode>
