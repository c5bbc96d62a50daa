/*
 * Creates a new SeatsParamsRangeViewHolder from a View and the SeatAction callback on each call,
 * acting as the parameterized-ranges delegate's holder factory.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.SeatsParamsRangeViewHolder

internal object SeatsParamsRangeViewHolderFactory :
    Function2<View, (SeatAction) -> Unit, SeatsParamsRangeViewHolder> {
    override fun invoke(
        view: View,
        actionHandler: (SeatAction) -> Unit
    ): SeatsParamsRangeViewHolder {
        return SeatsParamsRangeViewHolder(view, actionHandler)
    }
}
