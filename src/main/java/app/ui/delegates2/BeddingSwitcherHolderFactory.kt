/*
 * Exposes the BeddingSwitcherHolder constructor as a two-argument function object that the
 * bedding-by-demand delegate passes to LayoutDelegate.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.BeddingSwitcherHolder

internal object BeddingSwitcherHolderFactory : Function2<View, (SeatAction) -> Unit, BeddingSwitcherHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): BeddingSwitcherHolder {
        return BeddingSwitcherHolder(view, actionHandler)
    }
}
