/*
 * Turns a View and a SeatAction callback into a SeatConfirmationViewHolder, serving as the
 * confirmation delegate's holder factory without extra state.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.SeatConfirmationViewHolder

internal object SeatConfirmationViewHolderFactory : Function2<View, (SeatAction) -> Unit, SeatConfirmationViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): SeatConfirmationViewHolder {
        return SeatConfirmationViewHolder(view, actionHandler)
    }
}
