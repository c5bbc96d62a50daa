/*
 * A stateless tariff that also counts as a DiscountedTariff, with one shared instance.
 */
package app.passenger.tariff

data object SingleLuxury : DiscountedTariff
