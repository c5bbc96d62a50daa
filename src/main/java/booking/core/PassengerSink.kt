/*
 * Stores a set of PassengerAgeItem, and a Set holds no duplicates.
 */
package booking.core

import passenger2.PassengerAgeItem

interface PassengerSink {
    fun savePassengers(passengers: Set<PassengerAgeItem>)
}
