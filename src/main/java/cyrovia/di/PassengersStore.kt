/*
 * Keeps the last saved passenger set in memory, starting empty, readable through both the property
 * and passengers().
 */
package cyrovia.di

import booking.core.PassengerSink
import booking.core.PassengerSource
import passenger2.PassengerAgeItem
import java.util.Collections

class PassengersStore : PassengerSource, PassengerSink {

    /**
     * Volatile so a set saved on one thread is seen by readers on others.
     */
    @Volatile
    var passengers: Set<PassengerAgeItem> = emptySet()
        private set

    override fun passengers(): Set<PassengerAgeItem> = passengers

    override fun savePassengers(passengers: Set<PassengerAgeItem>) {
        // A read-only view, not a copy: later changes to the caller's set still show through.
        this.passengers = Collections.unmodifiableSet(passengers)
    }
}
