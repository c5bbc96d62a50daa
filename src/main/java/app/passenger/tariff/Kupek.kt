/*
 * Stateless discounted tariff, the one shown implementation of DiscountedTariff.
 */
package app.passenger.tariff

data object Kupek : DiscountedTariff
