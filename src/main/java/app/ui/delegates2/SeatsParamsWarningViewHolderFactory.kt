/*
 * A one-argument factory for SeatsParamsWarningViewHolder; the warning delegate wraps it in a
 * lambda because that row takes no actions.
 */
package app.ui.delegates2

import android.view.View
import railway.seats.SeatsParamsWarningViewHolder

internal object SeatsParamsWarningViewHolderFactory : Function1<View, SeatsParamsWarningViewHolder> {
    override fun invoke(view: View): SeatsParamsWarningViewHolder {
        return SeatsParamsWarningViewHolder(view)
    }
}
