package ru.zenvinex.api.account.model.booking_get

/**
 * The state the railway reports for one passenger's railway ticket: returned or interrupted ones
 * are listed here; any other status the answer carries reads as null.
 */
enum class RailwayPassengerTicketStatusJson {
    VOUCHER_ISSUED,
    TRIP_WAS_INTERRUPTED,
    TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER,
    PLACES_RETURNED,
}
