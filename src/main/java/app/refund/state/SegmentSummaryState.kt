package app.refund.state

import refund.TransportType

/** Segment summary (direction, date, icon, passengers). */
data class SegmentSummaryState(
    val direction: String,
    val date: String,
    val icon: Int,
    val passengers: List<SummaryPassengerState>,
    val showPassengers: Boolean,
    val transportType: TransportType,
)
