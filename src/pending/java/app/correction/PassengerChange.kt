package app.correction

import passenger.Passenger

/**
 * Payload holding the new passenger whenever it differs by equals.
 */
class PassengerChange(val passenger: Passenger) : CorrectionChange
