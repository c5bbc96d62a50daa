/*
 * Shows a single-choice list of the passengers from PassengerSheetFactory under the
 * passenger-picker title. Each row shows the full name, with the seat as a subtitle when one is
 * set.
 */
package app.booking.sheet

import app.requestsupport.R_Strings
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior.ItemViewAdapter
import supportmodel.Passenger2
import text.UiText

internal class PassengerSheet(
    requestId: String,
    args: PassengerSheetFactory
) : SingleSelectBottomSheetDialogFragment<Passenger2>(
    requestId = requestId,
    params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(args.passengers),
    builder = {
        title = UiText.fromResource(R_Strings.passenger_picker_title)
    }
) {
    override fun createItemBinder(): ItemViewAdapter<Passenger2> = object : ItemViewAdapter<Passenger2> {
        override fun getTitle(item: Passenger2): String? = item.fullName

        // A seat of "12A" gives the seat label, a space, then "12A". A null seat gives no
        // subtitle. getString needs the fragment to be attached.
        override fun getSubtitle(item: Passenger2): String? = item.seat?.let { "${getString(R_Strings.passenger_seat_label)} $it" }
    }
}
