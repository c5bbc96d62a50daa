/*
 * Seat action whose only payload is a message string.
 */
package app.seatmap.action2

class MessageAction(
    val message: String,
) : SeatAction
