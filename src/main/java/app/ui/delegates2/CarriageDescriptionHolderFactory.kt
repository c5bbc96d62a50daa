/*
 * Builds a CarriageDescriptionHolder from a View alone; the caller wraps it in a lambda that
 * discards the callback.
 */
package app.ui.delegates2

import android.view.View
import railway.seats.CarriageDescriptionHolder

internal object CarriageDescriptionHolderFactory : Function1<View, CarriageDescriptionHolder> {
    override fun invoke(view: View): CarriageDescriptionHolder {
        return CarriageDescriptionHolder(view)
    }
}
