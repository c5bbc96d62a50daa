/*
 * A stateless passenger tariff; as a data object it has one shared instance.
 */
package app.passenger.tariff

data object Senior : PassengerTariff
