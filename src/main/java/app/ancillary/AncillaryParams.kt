package app.ancillary

import passenger2.PassengerAgeItem

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class AncillaryParams private constructor(
    val ancToken: String,
    val passengers: Set<PassengerAgeItem>
)
