/*
 * Passes the View and SeatAction callback into a new SeatsSwitcherViewHolder; the switcher
 * delegate uses this object as its factory unchanged.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.SeatsSwitcherViewHolder

internal object SeatsSwitcherViewHolderFactory : Function2<View, (SeatAction) -> Unit, SeatsSwitcherViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): SeatsSwitcherViewHolder {
        return SeatsSwitcherViewHolder(view, actionHandler)
    }
}
