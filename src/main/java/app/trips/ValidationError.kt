/*
 * Marks which trip field failed validation; UI states hold these in sets.
 */
package app.trips

enum class ValidationError {
    DEPARTURE_NOT_VALID,
    ARRIVAL_NOT_VALID,
    DATE_NOT_VALID;
}
