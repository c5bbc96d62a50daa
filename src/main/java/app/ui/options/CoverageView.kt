/*
 * Coverage option row with a status line and a price line. The layout is inflated into this view
 * in init, and the ui binding looks up those inflated children, so ui must not be read before init
 * has run. setParams fills only the status, and the price is set separately through
 * setPassengersPrice.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewCoverageBinding

class CoverageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewCoverageBinding by AttachedViewBindingDelegate {
        ViewCoverageBinding.bind(it)
    }

    init {
        inflate(context, R.layout.view_coverage, this)
    }

    override fun setParams(params: SeatParams) {
        with(ui) {
            textStatus.text = context.getString(params.statusTextRes)
        }
    }

    private val SeatParams.statusTextRes: Int
        /**
         * Only SELECTED gets its own text, and every other state, UNDEFINED included, reads as
         * purchased.
         */
        @StringRes get() = when (state) {
            SeatState.SELECTED -> R.string.option_status_selected
            else -> R.string.option_status_purchased
        }

    fun setPassengersPrice(passengersCount: Int, price: String) {
        with(ui) {
            // The count picks the plural form and is also the second format argument after the
            // price, so 3 passengers use the form for 3, with both the price and 3 filled in.
            textPrice.text = resources.getQuantityString(
                R.plurals.price_for_passengers,
                passengersCount,
                price,
                passengersCount
            )
        }
    }
}
