/*
 * Creates a WagonSeatsViewHolder from a View and a SeatAction callback, used as the
 * carriage-picker delegate's factory.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.WagonSeatsViewHolder

internal object WagonSeatsViewHolderFactory : Function2<View, (SeatAction) -> Unit, WagonSeatsViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): WagonSeatsViewHolder {
        return WagonSeatsViewHolder(view, actionHandler)
    }
}
