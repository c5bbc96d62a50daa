/*
 * A card that shows a list of SeatParams as service rows, split into two containers: items still
 * in the UNDEFINED state go to the available list, and all others go to the purchased list.
 * setState is the entry point. On each call it clears both containers and rebuilds them through
 * addServiceItem, which picks a concrete view for each SeatParams subtype and fills in prices
 * formatted by currencyTool. Taps on some rows are passed on as string keys through
 * additionalServiceActions. currencyTool is read only while rows are built, so it has to be set
 * before setState for prices to show.
 */
package ru.zenvinex.mainflow.order.ui.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import colors.ColorResolver
import currency.CurrencyTool
import oblavo.SeatParams
import oblavo.SeatState
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto
import app.ui.options.BasePaddedView
import app.ui.options.CoverageView
import app.ui.options.DpGalveRoView
import app.ui.options.GuaranteeView
import app.ui.options.HotelAggregatorView
import app.ui.options.InsuranceView
import app.ui.options.MealView
import app.ui.options.OrderSeatSelectionSummaryView
import app.ui.options.ZenreTroView
import app.ui.options.RefundView
import app.ui.options.VipStatusView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import app.ids.R
import ru.zenvinex.app.databinding.ItemUsefulServicesBinding

class AdditionalServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Binds the layout that init inflates into this card, so ui can only be used once inflateInto
     * has run.
     */
    private val ui by viewBinding(ItemUsefulServicesBinding::bind)
    /**
     * Read only while rows are built; when it is null, every price text becomes an empty string.
     */
    var currencyTool: CurrencyTool? = null
    /**
     * Gets one string key per handled tap; when it is null, those taps are dropped.
     */
    var additionalServiceActions: ((String) -> Unit)? = null

    init {
        inflateInto(R.layout.item_useful_services)
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()
        // The same radius is applied to all four corners by rebuilding the shape appearance model.
        val radius = getViewDimensionPixelSize(this, R.dimen.card_corner_radius)
        setCardBackgroundColor(ColorResolver.resolve(context, R.color.card_background))
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()
    }

    private fun addServiceItem(parent: LinearLayout, p: SeatParams) {
        // The when is used as a value and has no else branch, so every SeatParams subtype needs a
        // branch here before the code compiles.
        val serviceView: BasePaddedView = when (p) {
            is SeatParams.PreservedItem -> {
                DpGalveRoView(currencyTool, parent.context).apply {
                    // Tapping buy on this row sends the online-registration action key.
                    buyDpGalveRoListener = {
                        notifyDpGalveRoClicked()
                    }
                }
            }
            is SeatParams.Guarantee -> {
                GuaranteeView(parent.context).apply {
                    setSubtitle(
                        currencyTool?.let { tool ->
                            tool.formatPrice(p.price)
                        } ?: ""
                    )
                }
            }
            is SeatParams.Exchange -> {
                MealView(parent.context).apply {
                    setSubtitle(
                        when (p.price.amount) {
                            // A zero amount shows the included text instead of a price. A nonzero
                            // amount is formatted and inserted into the paid service template;
                            // with a null currencyTool the template gets an empty string.
                            0L -> resources.getString(R.string.included)
                            else -> {
                                val price = currencyTool?.let { tool ->
                                    tool.formatPrice(p.price)
                                } ?: ""
                                resources.getString(
                                    R.string.paid_service_price,
                                    price
                                )
                            }
                        }
                    )
                }
            }

            is SeatParams.AdditionalService -> {
                CoverageView(parent.context).apply {
                    setPassengersPrice(
                        passengersCount = p.count,
                        price = currencyTool?.let { tool ->
                            tool.formatPrice(p.price)
                        } ?: ""
                    )
                }
            }
            is SeatParams.Refund -> {
                RefundView(parent.context).apply {
                    setPriceSummary(
                        passengersCount = p.count,
                        price = currencyTool?.let { tool ->
                            tool.formatPrice(p.price)
                        } ?: ""
                    )
                }
            }

            is SeatParams.SeatSummaryParams -> {
                OrderSeatSelectionSummaryView(currencyTool, parent.context).apply {
                    setOnClickListener { notifySeatsClicked(it) }
                }
            }
            is SeatParams.CountedPrice -> {
                InsuranceView(parent.context).apply {
                    setPassengersPrice(
                        passengersCount = p.count,
                        price = currencyTool?.let { tool ->
                            tool.formatPrice(p.price)
                        } ?: ""
                    )
                }
            }
            is SeatParams.VipStatus -> VipStatusView(parent.context)
            is SeatParams.BaggageLevel -> {
                ZenreTroView(parent.context).apply {
                    // The subtitle joins the level's name resource and the paid-price text with
                    // one space.
                    val percentDiscountText = resources.getString(p.level.nameRes)
                    val priceDiscountText = resources.getString(
                        R.string.paid_service_price,
                        currencyTool?.let { tool ->
                            tool.formatPrice(p.price)
                        } ?: ""
                    )
                    setSubtitle("$percentDiscountText $priceDiscountText")
                }
            }
            is SeatParams.HotelAggregatorFlag -> {
                HotelAggregatorView(parent.context).apply {
                    setProvider(
                        if (p.isAggregator) HotelAggregatorView.HotelSource.OSTROVOK
                        else HotelAggregatorView.HotelSource.BOOKING
                    )
                    // Any click inside this row sends the find-hotel action key.
                    setOnViewsClickListener { notifyFindHotelClicked() }
                }
            }
        }
        // Runs after the branch-specific setup, for every row type.
        serviceView.setParams(p)
        parent.addView(serviceView)
    }

    // Oblavo in the UNDEFINED state are not purchased yet
    private fun renderAvailableOblavo(oblavo: List<SeatParams>) = with(ui.availableOblavo) {
        // Clearing first keeps repeated setState calls from adding duplicate rows.
        removeAllViews()
        oblavo
            .filter { it.state == SeatState.UNDEFINED }
            .forEach { addServiceItem(ui.availableOblavo, it) }
    }

    private fun renderPurchasedOblavo(oblavo: List<SeatParams>) = with(ui) {
        purchasedOblavo.removeAllViews()
        oblavo
            .filter { it.state != SeatState.UNDEFINED }
            .forEach { addServiceItem(purchasedOblavo, it) }
        // The separator is shown only when at least one purchased row was added; an empty or
        // all-UNDEFINED list hides it.
        purchasedOblavoSeparator.isVisible = purchasedOblavo.childCount != 0
    }

    /**
     * The two filters are complementary, so each item appears in exactly one container. For
     * example, [UNDEFINED, other, UNDEFINED] gives two available rows and one purchased row.
     */
    fun setState(oblavo: List<SeatParams>) {
        renderAvailableOblavo(oblavo)
        renderPurchasedOblavo(oblavo)
    }

    private fun notifySeatsClicked(view: View) {
        additionalServiceActions?.invoke("ADDITIONAL_SERVICE_SEATS")
    }

    private fun notifyDpGalveRoClicked() {
        additionalServiceActions?.invoke("ADDITIONAL_SERVICE_DP_ONLINE_REG")
    }

    private fun notifyFindHotelClicked() {
        additionalServiceActions?.invoke("ADDITIONAL_SERVICE_FIND_HOTEL")
    }
}
