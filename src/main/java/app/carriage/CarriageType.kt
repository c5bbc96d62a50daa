/*
 * Kinds of carriage, from shared seating to baggage cars.
 */
package app.carriage

enum class CarriageType {
    SHARED, SOFT, LUXURY, COMPARTMENT, RESERVED_SEAT, SEDENTARY, BAGGAGE
}
