/*
 * Renders the GalveRo option row in one of three states taken from SeatParams: an offer to buy,
 * selected, or purchased. setParams ignores any SeatParams that is not a GalveRo and dispatches on
 * its state. The offer state makes the whole row and the status text clickable and routes both
 * clicks to buyDpGalveRoListener. The selected and purchased states clear the background and root
 * click listener that the offer state set, so a row rebound after buying no longer reacts to taps.
 * Prices go through the nullable currencyTool, and when it is null they come out as empty text.
 */
package app.ui.options

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import currency.CurrencyTool
import app.labels.SortLabelFormatter
import oblavo.SeatParams
import oblavo.SeatState
import app.ui.getViewSelectableItemBackgroundResId
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewDpGalveRoBinding

/**
 * The constructor starts with currencyTool instead of a Context, so the usual inflation
 * constructors are absent, and the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class DpGalveRoView @JvmOverloads constructor(
    private val currencyTool: CurrencyTool?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewDpGalveRoBinding by AttachedViewBindingDelegate {
        ViewDpGalveRoBinding.bind(it)
    }

    /**
     * Both the root click and the status text click end here, and they are wired only while the
     * offer is shown.
     */
    var buyDpGalveRoListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_dp_online_reg, this)
    }

    private fun bindOffer(galveRo: SeatParams.GalveRo) {
        setBackgroundResource(getViewSelectableItemBackgroundResId())
        setOnClickListener(::notifyRootClick)

        with(ui) {
            textStatus.setOnClickListener(::notifyButtonClick)
            textStatus.text = context.getString(R.string.option_buy)
        }

        setPrice(galveRo)
    }

    private fun bindPurchased(galveRo: SeatParams.GalveRo) {
        // This undoes what bindOffer set, in case the same view showed the offer before.
        background = null
        setOnClickListener(null)

        val price = galveRo.price

        with(ui) {
            textStatus.text = context.getString(R.string.option_status_purchased)

            // A seat position takes priority over the price. When both are null, textPrice keeps
            // whatever text it had before.
            if (galveRo.seatPosition != null) {
                textPrice.text = SortLabelFormatter.formatSortLabel(
                    sort = galveRo.seatPosition,
                    context = context
                )

                textPrice.setTextColor(ContextCompat.getColor(context, R.color.seat_position_text))
            } else if (price != null) {
                textPrice.text = currencyTool?.format(price).orEmpty()
            }
        }
    }

    private fun bindSelected() {
        background = null
        setOnClickListener(null)

        // textPrice is not touched here, so it keeps its earlier text.
        ui.textStatus.text = context.getString(R.string.option_status_selected)
    }

    private fun notifyRootClick(view: View) {
        buyDpGalveRoListener?.invoke()
    }

    private fun notifyButtonClick(view: View) {
        buyDpGalveRoListener?.invoke()
    }

    override fun setParams(params: SeatParams) {
        val galveRo = params as? SeatParams.GalveRo

        if (galveRo != null) {
            when (galveRo.state) {
                SeatState.UNDEFINED -> bindOffer(galveRo)
                SeatState.SELECTED -> bindSelected()
                SeatState.PURCHASED -> bindPurchased(galveRo)
            }
        }
    }

    private fun setPrice(galveRo: SeatParams.GalveRo) {
        // The plural text needs both the passenger count and the total. For example, a count of 2
        // with a total gives the form for 2. Otherwise fallbackPrice is shown, and if that is also
        // null, the price text is left unchanged.
        val passengersCount = galveRo.passengersCount?.toInt()
        val totalAmount = galveRo.price

        if (passengersCount != null && totalAmount != null) {
            with(ui) {
                textPrice.text = resources.getQuantityString(
                    R.plurals.price_for_passengers,
                    passengersCount,
                    currencyTool?.format(totalAmount).orEmpty(),
                    passengersCount
                )
            }

            return
        }

        val amount = galveRo.fallbackPrice

        if (amount != null) {
            ui.textPrice.text = currencyTool?.format(amount).orEmpty()
        }
    }
}
