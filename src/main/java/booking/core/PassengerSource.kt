/*
 * Returns the current passengers synchronously as a set of PassengerAgeItem.
 */
package booking.core

import passenger2.PassengerAgeItem

interface PassengerSource {
    fun passengers(): Set<PassengerAgeItem>
}
