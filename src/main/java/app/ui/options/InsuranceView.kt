/*
 * Insurance option row with a status line and a per-passenger price line. The layout is inflated
 * into this view in init before the ui binding looks up its children. setParams sets only the
 * status, mapping SELECTED to the selected text and any other state to purchased, and
 * setPassengersPrice fills the price.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewInsuranceBinding

class InsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewInsuranceBinding by AttachedViewBindingDelegate {
        ViewInsuranceBinding.bind(it)
    }

    init {
        inflate(context, R.layout.view_insurance, this)
    }

    override fun setParams(params: SeatParams) {
        with(ui) {
            textStatus.text = context.getString(params.statusTextRes)
        }
    }

    private val SeatParams.statusTextRes: Int
        @StringRes get() = when (state) {
            SeatState.SELECTED -> R.string.option_status_selected
            else -> R.string.option_status_purchased
        }

    fun setPassengersPrice(passengersCount: Int, price: String) {
        // The count chooses the plural form and is passed again after the price as a format
        // argument, so 1 passenger with a price gives the singular form with both values filled
        // in.
        with(ui) {
            textPrice.text = resources.getQuantityString(
                R.plurals.price_for_passengers,
                passengersCount,
                price,
                passengersCount
            )
        }
    }
}
