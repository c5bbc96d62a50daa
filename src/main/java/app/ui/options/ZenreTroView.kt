/*
 * Shows an option row with a title reflecting the selection state and a subtitle supplied as ready
 * text. The title and subtitle are set by separate calls, so updating the state leaves the
 * subtitle unchanged.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewZenreTroBinding
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate

class ZenreTroView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewZenreTroBinding by AttachedViewBindingDelegate(Binder())

    init {
        View.inflate(context, LayoutRes.view_priority_support, this)
    }

    private fun getStatusTextRes(params: SeatParams) = when (params.state) {
        SeatState.SELECTED -> StringRes.option_status_selected
        else -> StringRes.option_status_default
    }

    override fun setParams(params: SeatParams) {
        // The status string goes into the title view, not a separate status line.
        ui.titleText.text = context.getString(getStatusTextRes(params))
    }

    /**
     * The text is shown as passed; any tariff and price formatting happens in the caller.
     */
    fun setSubtitle(tariffWithPrice: String) {
        ui.descriptionText.text = tariffWithPrice
    }

    /**
     * Adapts the generated bind call to the function type the binding delegate takes.
     */
    private class Binder : Function1<ViewGroup, ViewZenreTroBinding> {

        override fun invoke(view: ViewGroup): ViewZenreTroBinding =
            ViewZenreTroBinding.bind(view)
    }
}
