/*
 * Sealed marker for discounted tariffs; Kupek is the one shown implementation.
 */
package app.passenger.tariff

sealed interface DiscountedTariff : PassengerTariff
