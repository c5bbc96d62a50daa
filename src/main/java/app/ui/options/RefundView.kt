/*
 * Shows a refund option row whose status line follows the seat state and whose price line is
 * filled separately by callers. setParams and setPriceSummary write to different views, so either
 * can be called in any order after construction.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ids.LayoutRes
import app.ids.PluralsRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewRefundBinding
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate

class RefundView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewRefundBinding by AttachedViewBindingDelegate(Binder())

    init {
        View.inflate(context, LayoutRes.view_refund, this)
    }

    private fun getStatusTextRes(params: SeatParams) = when (params.state) {
        SeatState.SELECTED -> StringRes.option_status_selected
        else -> StringRes.option_status_default
    }

    /**
     * passengersCount both selects the plural form and fills the second placeholder; price is used
     * as given, already formatted by the caller, e.g. 2 and a price string give the plural "2"
     * form with both values.
     */
    fun setPriceSummary(passengersCount: Int, price: String) {
        ui.priceText.text = resources.getQuantityString(PluralsRes.refund_price_summary, passengersCount, price, passengersCount)
    }

    override fun setParams(params: SeatParams) {
        ui.statusText.text = context.getString(getStatusTextRes(params))
    }

    private class Binder : Function1<ViewGroup, ViewRefundBinding> {

        override fun invoke(view: ViewGroup): ViewRefundBinding =
            ViewRefundBinding.bind(view)
    }
}
