/*
 * Payload that carries a pet row's new passenger value to the adapter.
 */
package app.animal.ui

import supportmodel.Passenger2

class PassengerChange(val passenger: Passenger2) : Change
