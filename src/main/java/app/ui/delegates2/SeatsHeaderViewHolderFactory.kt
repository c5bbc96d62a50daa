/*
 * Builds a SeatsHeaderViewHolder from only the View; the header delegate's lambda calls it and
 * drops the callback.
 */
package app.ui.delegates2

import android.view.View
import railway.seats.SeatsHeaderViewHolder

internal object SeatsHeaderViewHolderFactory : Function1<View, SeatsHeaderViewHolder> {
    override fun invoke(view: View): SeatsHeaderViewHolder {
        return SeatsHeaderViewHolder(view)
    }
}
