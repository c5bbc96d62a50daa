package app.countries2

import app.locale.codes.CurrencyCode

/**
 * Checks if a given currency code is offered.
 */
interface IsCurrencyAvailableUseCase : (CurrencyCode) -> Boolean
