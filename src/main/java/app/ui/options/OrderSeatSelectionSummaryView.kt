/*
 * Renders a seat selection summary row with a status line and a price line. The layout is inflated
 * into the view during construction and the binding is resolved through the delegate using Binder,
 * so setParams only works once init has run. Only summary params update the texts; any other
 * params leave them as they were.
 */
package app.ui.options

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import currency.CurrencyTool
import app.ids.LayoutRes
import app.ids.PluralsRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewOrderSeatSelectionSummaryBinding
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate

/**
 * The currency tool comes first in the only constructor, so there is no (Context, AttributeSet)
 * form and the view has to be built in code.
 */
@SuppressLint("ViewConstructor")
class OrderSeatSelectionSummaryView(
    private val currencyTool: CurrencyTool?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewOrderSeatSelectionSummaryBinding by AttachedViewBindingDelegate(Binder())

    init {
        View.inflate(context, LayoutRes.view_order_seat_selection_summary, this)
    }

    private fun getStatusTextRes(params: SeatParams) = when (params.state) {
        SeatState.SELECTED -> StringRes.option_status_selected
        else -> StringRes.option_status_default
    }

    override fun setParams(params: SeatParams) {
        // Only summary params carry a price and a seat count
        if (params !is SeatParams.SeatSummaryParams) return

        // An amount of exactly 0 shows the free text and skips formatting; for count 3 the plural
        // form is chosen by 3, and the formatted price and 3 fill the placeholders.
        val summaryText = if (params.price.amount == 0L) {
            context.getString(StringRes.seat_selection_free)
        } else {
            context.resources.getQuantityString(
                PluralsRes.seat_selection_summary,
                params.count,
                currencyTool?.formatPrice(params.price) ?: "",
                params.count,
            )
        }
        ui.secondText.text = summaryText

        ui.firstText.text = context.getString(getStatusTextRes(params))
    }

    private class Binder : Function1<ViewGroup, ViewOrderSeatSelectionSummaryBinding> {

        override fun invoke(view: ViewGroup): ViewOrderSeatSelectionSummaryBinding =
            ViewOrderSeatSelectionSummaryBinding.bind(view)
    }
}
