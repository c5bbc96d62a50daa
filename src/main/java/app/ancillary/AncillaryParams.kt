package app.ancillary

import passenger2.PassengerAgeItem

/**
 * The ancillary order token and the passengers, by index and age group, that ancillaries are set up for.
 */
class AncillaryParams(
    val ancToken: String,
    val passengers: Set<PassengerAgeItem>
)
