/*
 * Sealed root of the tariffs, so a when over its implementations can be exhaustive.
 */
package app.passenger.tariff

sealed interface PassengerTariff
