/*
 * A function object that builds a TypePickerHolder from a View and a SeatAction callback for the
 * popup-picker delegate.
 */
package app.ui.delegates2

import android.view.View
import app.seatmap.action2.SeatAction
import railway.seats.TypePickerHolder

internal object TypePickerHolderFactory : Function2<View, (SeatAction) -> Unit, TypePickerHolder> {
    override fun invoke(view: View, actionHandler: (SeatAction) -> Unit): TypePickerHolder {
        return TypePickerHolder(view, actionHandler)
    }
}
