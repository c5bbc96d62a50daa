/*
 * Holds a passenger's first and last names.
 */
package app.ancillary3

data class PassengerName(
    val firstName: String,
    val lastName: String,
) {
    /**
     * Computed once at construction, joining the names with a single space.
     */
    val fullName = "$firstName $lastName"
}
