/*
 * Passenger age categories with exclusive upper age bounds for flights.
 */
package travel

enum class AgeGroup(val aviaUpperAgeBoundary: Int) {
    INFANT(aviaUpperAgeBoundary = 2),
    CHILD(aviaUpperAgeBoundary = 12),
    ADULT(aviaUpperAgeBoundary = Int.MAX_VALUE),
}
