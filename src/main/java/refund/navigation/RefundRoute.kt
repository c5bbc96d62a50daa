/*
 * Route strings for the refund flow's destinations, one per step, readable only inside this
 * module.
 */
package refund.navigation

enum class RefundRoute(
    internal val route: String,
) {

    RECORDS("records"),
    SUMMARY("summary"),
    CATEGORY("category"),
    TICKETS_COUNT("tickets_count"),
    CANCEL_SEATS("cancel_seats"),
    NO_CHANGES_FOUND("no_changes_found"),
    CONDITIONS("conditions"),
    RZD("rzd"),
}
