/*
 * A stateless factory object that passes the View and SeatAction callback straight into a new
 * SeatStepperViewHolder for the stepper delegate.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.SeatStepperViewHolder

internal object SeatStepperViewHolderFactory :
    Function2<View, (SeatAction) -> Unit, SeatStepperViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): SeatStepperViewHolder {
        return SeatStepperViewHolder(view, actionHandler)
    }
}
