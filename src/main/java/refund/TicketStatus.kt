/*
 * Lists ticket statuses, each tied to the lowercase string it is matched against.
 */
package refund

enum class TicketStatus(val value: String) {
    UNKNOWN("unknown"),
    ELECTRONIC_REGISTRATION_ABSENT("electronic_registration_absent"),
    ELECTRONIC_REGISTRATION_PRESENT("electronic_registration_present"),
    NOT_CONFIRMED("not_confirmed"),
    PLACES_RETURNED("places_returned"),
    VOIDED("voided"),
    RETURNED("returned"),
    VOUCHER_ISSUED("voucher_issued"),
    TRIP_WAS_INTERRUPTED("trip_was_interrupted"),
    TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER("trip_was_interrupted_and_resumed_after"),
    ;

    companion object {
        /**
         * Runs an exact, case-sensitive search over the values. A null or unrecognized status
         * gives null, while the string "unknown" gives UNKNOWN, so callers must handle both cases.
         */
        fun fromStatus(status: String?): TicketStatus? = entries.find { it.value == status }
    }
}
