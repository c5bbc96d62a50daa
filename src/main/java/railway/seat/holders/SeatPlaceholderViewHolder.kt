/*
 * Holder for passenger groups not yet placed, which passes its view and dispatcher to
 * DelegateViewHolder and binds nothing itself.
 */
package railway.seat.holders

import app.seatmap.action2.SeatAction
import android.view.View
import ui.adapter.delegate.DelegateViewHolder
import passenger.adapter.PassengersStandardGroupNotPlacedAdapterItem

internal class SeatPlaceholderViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<PassengersStandardGroupNotPlacedAdapterItem, SeatAction>(
    root,
    dispatcher
)
