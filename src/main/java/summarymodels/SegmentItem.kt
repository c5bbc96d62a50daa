package summarymodels

import app.locale2.Identifiable
import app.model.Passenger

/**
 * One flight segment of the seat-selection summary: its route, dates and details lines and the
 * seat each passenger took on it. With isRequiredFreeSeats the segment's seats are given free.
 */
class SegmentItem(
    override val id: String,
    val title: String,
    val subtitle: String,
    val details: String,
    val passengers: List<Passenger>,
    val isRequiredFreeSeats: Boolean,
) : Identifiable<String>
