/*
 * Passenger age in whole years, held in an inline value class.
 */
package travel

@JvmInline
value class PassengerAge(val age: Int)
