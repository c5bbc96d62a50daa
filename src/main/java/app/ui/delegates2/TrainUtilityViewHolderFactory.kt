/*
 * Creates a TrainUtilityViewHolder from a View and a SeatAction callback, serving as the
 * carriage-utilities delegate's holder factory.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.TrainUtilityViewHolder

internal object TrainUtilityViewHolderFactory : Function2<View, (SeatAction) -> Unit, TrainUtilityViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): TrainUtilityViewHolder {
        return TrainUtilityViewHolder(view, actionHandler)
    }
}
