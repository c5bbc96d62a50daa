/*
 * A function object that creates a SeatsLevelsViewHolder from a View and a SeatAction callback;
 * the storeys delegate passes it to LayoutDelegate directly.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.SeatsLevelsViewHolder

internal object SeatsLevelsViewHolderFactory : Function2<View, (SeatAction) -> Unit, SeatsLevelsViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): SeatsLevelsViewHolder {
        return SeatsLevelsViewHolder(view, actionHandler)
    }
}
