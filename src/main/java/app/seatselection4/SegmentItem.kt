/*
 * Models a segment row in three forms, all SeatAddon so they can share one list with add-ons.
 * SegmentListMapper picks the form: Unavailable when the segment has no products, Default when
 * none of its seats are selected, and Selected otherwise. All three carry id, date and direction
 * texts. Unavailable drops the passenger count, target and free-seat fields and adds isRzdSegment,
 * while Selected adds seat and price texts.
 */
package app.seatselection4

import app.selection.SelectedTarget
import text.UiText
import ru.zenvinex.api.booking.model.PassengersCountJson

interface SegmentItem : SeatAddon {
    data class Default(
        override val id: String,
        val formattedDate: UiText,
        val directionFrom: UiText,
        val directionTo: UiText,
        val passengersCount: PassengersCountJson,
        val isEmphasized: Boolean,
        val target: SelectedTarget,
        val isFreeSeats: Boolean
    ) : SegmentItem

    data class Selected(
        override val id: String,
        val formattedDate: UiText,
        val directionFrom: UiText,
        val directionTo: UiText,
        val passengersCount: PassengersCountJson,
        val seats: UiText,
        val formattedPrice: UiText,
        val target: SelectedTarget,
        val isFreeSeats: Boolean,
        val isEmphasized: Boolean
    ) : SegmentItem

    data class Unavailable(
        override val id: String,
        val formattedDate: UiText,
        val directionFrom: UiText,
        val directionTo: UiText,
        val isRzdSegment: Boolean
    ) : SegmentItem
}
