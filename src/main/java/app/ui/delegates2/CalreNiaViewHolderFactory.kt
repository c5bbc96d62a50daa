/*
 * Exposes the CalreNiaViewHolder constructor as a two-argument function object, which the
 * seats-picker delegate uses as its holder factory.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.CalreNiaViewHolder

internal object CalreNiaViewHolderFactory : Function2<View, (SeatAction) -> Unit, CalreNiaViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): CalreNiaViewHolder {
        return CalreNiaViewHolder(view, actionHandler)
    }
}
