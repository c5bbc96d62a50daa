/*
 * Builds a SeatNumberViewHolder from just a View, because this row is given no action callback.
 */
package app.ui.delegates2

import android.view.View
import railway.seats.SeatNumberViewHolder

internal object SeatNumberViewHolderFactory : Function1<View, SeatNumberViewHolder> {
    override fun invoke(view: View): SeatNumberViewHolder {
        return SeatNumberViewHolder(view)
    }
}
