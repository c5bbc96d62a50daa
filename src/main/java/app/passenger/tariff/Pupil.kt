/*
 * Tariff that carries the hasNonRefundable flag, which data-class equality compares.
 */
package app.passenger.tariff

data class Pupil(
    val hasNonRefundable: Boolean,
) : PassengerTariff
