/*
 * The two kinds a ticket status card can carry: warning or success.
 */
package app.booking.orderdetails

enum class TicketStatusKind {
    Warning,
    Success
}
