/*
 * A card that shows the baggage state of an ancillary purchase. setInfo hides the card for null
 * and otherwise runs bindState, which picks one of four looks by the BaggageInfo subtype. Each
 * look starts from showIdle, which hides the error, price, seats, action and progress views,
 * enables clicks and unpins the layout, so nothing from the previous state lingers. Each branch
 * then shows only its own views: Loading shows just the progress, ReadyToBuy shows price and a buy
 * action, Purchased and Unavailable show an action with a pluralized seat count.
 */
package ru.zenvinex.feature_cyrovia.baggage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ancillary3.ProcessError
import app.ancillary4.AncBaggage
import app.baggage.joinBagValues
import baggageinfo.BaggageInfo
import viewbinding.BindingDefaults
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import ru.zenvinex.feature_cyrovia.R
import ru.zenvinex.feature_cyrovia.databinding.CyroviaBaggageInfoViewBinding
import currency.CurrencyTool
import ui.lifecycle.LifecycleCardView

internal class AncillaryBaggageInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleCardView(context, attrs, defStyleAttr, R.layout.cyrovia_baggage_info_view) {

    /**
     * The application context must implement CurrencyTool.Provider; otherwise this cast throws a
     * ClassCastException when the view is constructed.
     */
    private val currencyTool: CurrencyTool = context.applicationContext.let { it as CurrencyTool.Provider }.currencyTool

    // In edit mode the binding is created right away, otherwise on first access.
    private val ui by if (isInEditMode) {
        DirectBindingProvider<ViewGroup, CyroviaBaggageInfoViewBinding>(CyroviaBaggageInfoViewBinding.bind(this))
    } else {
        LazyBindingProvider<ViewGroup, CyroviaBaggageInfoViewBinding>(BindingDefaults.emptyCallback()) { viewGroup: ViewGroup ->
            CyroviaBaggageInfoViewBinding.bind(viewGroup)
        }
    }

    /**
     * Clicks are blocked and only the progress view stays visible, with the content pinned to top
     * and bottom.
     */
    private fun showProgress() {
        isClickable = false
        ui.baggageError.setVisibility(View.GONE)
        ui.purchasedSeats.setVisibility(View.GONE)
        ui.actionView.setVisibility(View.GONE)
        ui.baggagePrice.setVisibility(View.GONE)
        ui.progressView.setVisibility(View.VISIBLE)
        setLayoutBlocked(true)
    }

    private fun showIdle() {
        isClickable = true
        ui.baggageError.setVisibility(View.GONE)
        ui.baggagePrice.setVisibility(View.GONE)
        ui.purchasedSeats.setVisibility(View.GONE)
        ui.actionView.setVisibility(View.GONE)
        ui.progressView.setVisibility(View.GONE)
        setLayoutBlocked(false)
    }

    /**
     * The price string puts the joined bag text first and the formatted price second, as the
     * priceFormat resource arguments expect.
     */
    private fun showBaggagePrice(minBaggageToPurchase: AncBaggage) {
        val formattedPrice = currencyTool.format(minBaggageToPurchase.price)
        val bagsText = joinBagValues(context, minBaggageToPurchase.bags)
        ui.baggagePrice.setVisibility(View.VISIBLE)
        ui.baggagePrice.text = context.getString(R.string.priceFormat, bagsText, formattedPrice)
    }

    /**
     * showIdle must run first because the branches below only turn views on and never hide what an
     * earlier state showed.
     */
    private fun BaggageInfo.bindState() {
        showIdle()
        when (this) {
            is BaggageInfo.Purchased -> {
                // showActionAndSeats fills the seat text but leaves its visibility to the next
                // lines, so the error check can hide it.
                showActionAndSeats(R.string.actionSelect, R.plurals.seatsCount, count)
                error?.let {
                    setPurchaseErrorState(it)
                }
                // Seats show only with no error and a positive count; for example, count 2 with a
                // PAYMENT_ERROR hides them and shows only the error text.
                ui.purchasedSeats.setVisibility(if (count > 0 && error == null) View.VISIBLE else View.GONE)
            }
            is BaggageInfo.Unavailable -> {
                // Unlike Purchased, the seat count here is always shown, even for zero.
                showActionAndSeats(R.string.actionSelectSeats, R.plurals.seatsPurchasedCount, count)
                ui.purchasedSeats.setVisibility(View.VISIBLE)
            }
            is BaggageInfo.ReadyToBuy -> {
                setBuyState()
            }
            is BaggageInfo.Loading -> {
                showProgress()
            }
        }
    }

    // While blocked the content is pinned to both top and bottom of the parent, otherwise only to the top.
    private fun setLayoutBlocked(isBlocked: Boolean) {
        // Cloning keeps every other constraint of the container, so only the two vertical links of
        // infoContainer change.
        val set = ConstraintSet()
        set.clone(ui.container)
        val idContainer = R.id.infoContainer
        // Both ends are cleared first because going from blocked to unblocked would otherwise keep
        // the old bottom link.
        set.clear(idContainer, ConstraintSet.TOP)
        set.clear(idContainer, ConstraintSet.BOTTOM)
        if (isBlocked) {
            set.connect(idContainer, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
            set.connect(idContainer, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        } else {
            set.connect(idContainer, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
        }
        set.applyTo(ui.container)
    }

    private fun showActionAndSeats(
        @StringRes actionTextResId: Int,
        @PluralsRes resultStringResId: Int,
        count: Int
    ) {
        ui.actionView.text = context.getString(actionTextResId)
        ui.actionView.setTextColor(resolveColor(R.attr.colorSecondary))
        // count goes in twice, once to pick the plural form and once as the format argument, so 3
        // yields the "many" or "few" form with 3 in it.
        ui.purchasedSeats.text = context.resources.getQuantityString(resultStringResId, count, count)
        ui.purchasedSeats.setTextColor(resolveColor(R.attr.colorSecondary))
        ui.actionView.setVisibility(View.VISIBLE)
    }

    private fun BaggageInfo.ReadyToBuy.setBuyState() {
        showBaggagePrice(baggage)
        // The error text is set before the seat line, which below is hidden whenever an error
        // exists.
        error?.let(::setPurchaseErrorState)
        ui.actionView.text = context.getString(R.string.actionBuy)
        ui.actionView.setTextColor(resolveColor(R.attr.colorPrimary))
        ui.actionView.setVisibility(View.VISIBLE)
        ui.purchasedSeats.text = context.resources.getQuantityString(R.plurals.seatsCount, count, count)
        ui.purchasedSeats.setVisibility(if (count > 0 && error == null) View.VISIBLE else View.GONE)
    }

    private fun setPurchaseErrorState(it: ProcessError) {
        ui.baggageError.isVisible = true
        // Only PAYMENT_ERROR gets its own message; any other error falls back to the generic
        // purchase message.
        ui.baggageError.setText(if (it == ProcessError.PAYMENT_ERROR) R.string.paymentError else R.string.purchaseError)
    }

    /**
     * With null the children are left untouched, so they keep the last state until a non-null info
     * is bound again.
     */
    fun setInfo(info: BaggageInfo?) {
        info?.bindState()
        isVisible = info != null
    }
}
