/*
 * A payload with the new passenger, emitted whenever the passengers are not equal.
 */
package app.correction

import supportmodel.Passenger2 as Passenger

class PassengerChange(val passenger: Passenger) : CorrectionChange
