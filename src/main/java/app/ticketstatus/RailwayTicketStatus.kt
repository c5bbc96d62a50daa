package app.ticketstatus

/**
 * The state of a railway ticket's places in an order, as the passenger's ticket list shows it.
 */
enum class RailwayTicketStatus {
    UNKNOWN,
    ELECTRONIC_REGISTRATION_ABSENT,
    ELECTRONIC_REGISTRATION_PRESENT,
    NOT_CONFIRMED,
    PLACES_RETURNED,
    VOIDED,
    RETURNED,
    VOUCHER_ISSUED,
    TRIP_WAS_INTERRUPTED,
    TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER,
}
