/*
 * Place counters by carriage kind and position; each gets its own mapper code.
 */
package garvivia

enum class StepperType {
    COMPARTMENT_LOWER_PLACES_COUNT,
    COMPARTMENT_UPPER_PLACES_COUNT,
    RESERVED_SEATS_LOWER_PLACES_COUNT,
    RESERVED_SEATS_UPPER_PLACES_COUNT,
    SEDENTARY_AISLE_PLACES_COUNT,
    SEDENTARY_WINDOW_PLACES_COUNT,
}
