/*
 * Shows a VIP status option row whose single text reflects whether the seat option is selected.
 * The layout is inflated at construction and the binding resolved lazily through the delegate.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewVipStatusBinding
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate

class VipStatusView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewVipStatusBinding by AttachedViewBindingDelegate(Binder())

    init {
        View.inflate(context, LayoutRes.view_vip_status, this)
    }

    private fun getStatusTextRes(params: SeatParams) = when (params.state) {
        SeatState.SELECTED -> StringRes.option_status_selected
        else -> StringRes.option_status_default
    }

    /**
     * Any state other than SELECTED, including unknown ones, falls back to the default status
     * text.
     */
    override fun setParams(params: SeatParams) {
        ui.statusText.text = context.getString(getStatusTextRes(params))
    }

    private class Binder : Function1<ViewGroup, ViewVipStatusBinding> {

        override fun invoke(view: ViewGroup): ViewVipStatusBinding =
            ViewVipStatusBinding.bind(view)
    }
}
