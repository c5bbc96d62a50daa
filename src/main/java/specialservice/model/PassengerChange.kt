/*
 * Payload with the newer Passenger2, emitted when two items' passengers differ.
 */
package specialservice.model

import supportmodel.Passenger2

class PassengerChange(val passenger: Passenger2) : ServiceChange
