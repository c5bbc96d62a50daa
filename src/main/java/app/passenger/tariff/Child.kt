/*
 * Stateless tariff; as a data object it exists as one single instance.
 */
package app.passenger.tariff

data object Child : PassengerTariff
