/*
 * Creates a TariffWarningViewHolder from a View and a SeatAction callback; the segment delegate
 * uses it for SegmentAdapterItem rows.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.TariffWarningViewHolder

internal object TariffWarningViewHolderFactory : Function2<View, (SeatAction) -> Unit, TariffWarningViewHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): TariffWarningViewHolder {
        return TariffWarningViewHolder(view, actionHandler)
    }
}
