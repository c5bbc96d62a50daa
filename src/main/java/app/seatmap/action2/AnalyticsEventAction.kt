package app.seatmap.action2

/**
 * An analytics event that an item of the seat screen reports by its [event] name; the screen logs
 * it with the current state.
 */
class AnalyticsEventAction(val event: String) : SeatAction
