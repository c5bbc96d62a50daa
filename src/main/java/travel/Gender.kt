/*
 * Passenger gender, one of two values: male or female.
 */
package travel

enum class Gender {
    MALE,
    FEMALE,
}
