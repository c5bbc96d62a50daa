/*
 * Wraps the AllocationTypeViewHolder constructor as a (View, SeatAction callback) function, so
 * this stateless object can be passed straight to LayoutDelegate.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.AllocationTypeViewHolder

internal object AllocationTypeViewHolderFactory : Function2<View, (SeatAction) -> Unit, AllocationTypeViewHolder> {
    override fun invoke(
        view: View,
        actionHandler: (SeatAction) -> Unit
    ): AllocationTypeViewHolder {
        return AllocationTypeViewHolder(view, actionHandler)
    }
}
