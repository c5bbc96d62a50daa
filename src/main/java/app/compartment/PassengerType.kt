/*
 * Passenger types, used as the element type of Compartment's discount set.
 */
package app.compartment

enum class PassengerType {
    PUPIL,
    JUNIOR,
    SENIOR,
    ROUND_TRIP,
    BIRTHDAY,
    BIRTHDAY_ACCOMPANYING,
    KUPEK,
    SINGLE
}
