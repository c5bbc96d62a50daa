/*
 * Data for one compartment: number, optional gender, passenger-type discounts and non-refundable
 * tariff flags.
 */
package app.compartment

data class Compartment(
    val number: CompartmentNumber,
    val gender: Gender?,
    val discounts: Set<PassengerType>,
    val hasNonRefundableTariff: Boolean,
    val onlyNonRefundableTariff: Boolean
)
