/*
 * Compound view that shows an order's route and flight dates on the payment status card.
 * setFlightInfo, or its alias bind, copies the state into private fields and then refreshes the
 * date footer and the route texts from them. The two refresh steps touch different views, so their
 * order does not matter. updateRoutes switches between a multi-city layout and a one-way or
 * round-trip layout. The click action for statusIcon is set on its own through
 * setOnMoreClickListener.
 */
package ru.zenvinex.mainflow.step_payment.status.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.DateUtils
import app.mainflow.AppLayouts
import app.mainflow.LargeResIds
import app.ui.setClickAction
import app.viewbinding.AttachedViewBindingDelegate
import order.status.view.FlightInfoState
import ru.zenvinex.mainflow.databinding.ViewOrderFlightInfoBinding
import java.util.Date

class OrderFlightInfo(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A two-argument constructor that the framework calls when inflating from XML, because the
     * primary constructor's default arguments do not create Java overloads.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Binds the already inflated layout of this view
    private val ui by AttachedViewBindingDelegate { _: ViewGroup ->
        ViewOrderFlightInfoBinding.bind(this)
    }
    private var tripsCount: Int? = null
    private var hasReturn: Boolean? = null
    private var departureDate: Date? = null
    private var returnDate: Date? = null
    private var fromCity = ""
    private var toCity = ""

    /**
     * Inflates the layout with this view as the parent, so that the binding's bind(this) finds the
     * child views.
     */
    init {
        inflate(context, AppLayouts.viewOrderFlightInfo, this)
    }

    private fun updateDates() {
        // With no departure date the footer is left untouched and keeps any earlier text. A return
        // date picks the round-trip string with four arguments, otherwise the one-way string with
        // two.
        departureDate?.let { departure ->
            val datesText = returnDate?.let { ret ->
                context.getString(
                    LargeResIds.orderFlightDatesRoundTrip,
                    DateUtils.formatDayMonth(departure),
                    DateUtils.formatTime(departure),
                    DateUtils.formatDayMonth(ret),
                    DateUtils.formatTime(ret)
                )
            } ?: context.getString(
                LargeResIds.orderFlightDatesOneWay,
                DateUtils.formatDayMonth(departure),
                DateUtils.formatTime(departure)
            )
            ui.footerText.text = datesText
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateRoutes() {
        // Any non-null trip count, even 0, counts as multi-city. The right icon shows whenever
        // there is a return, in multi-city mode too, while the left icon shows only for one-way
        // trips that are not multi-city.
        val isMultiCity = tripsCount != null
        ui.titleText.visibility = if (isMultiCity) View.VISIBLE else GONE_VISIBILITY
        ui.leftIcon.visibility =
            if (!isMultiCity && hasReturn == false) View.VISIBLE else GONE_VISIBILITY
        ui.rightIcon.visibility =
            if (hasReturn == true) View.VISIBLE else GONE_VISIBILITY

        if (isMultiCity) {
            // priceText holds the departure city here. For example, cities A and B with 3 trips
            // show "A —", "3" and "— B".
            ui.priceText.text = "$fromCity —"
            ui.titleText.text = tripsCount?.toString()
            ui.subtitleText.text = "— $toCity"
        } else {
            ui.priceText.text = fromCity
            ui.subtitleText.text = toCity
        }
    }

    internal fun setFlightInfo(flightInfoState: FlightInfoState) {
        toCity = flightInfoState.arrivalCity.orEmpty()
        fromCity = flightInfoState.departureCity.orEmpty()
        tripsCount = flightInfoState.acrossTripsCount
        departureDate = flightInfoState.toDepartureTime
        returnDate = flightInfoState.backDepartureTime
        // hasReturn is derived from the return date, so it is never null after the first call.
        hasReturn = flightInfoState.backDepartureTime != null
        updateDates()
        updateRoutes()
    }

    /** Shows the flight of the status card, the same as setFlightInfo. */
    internal fun bind(flightInfoState: FlightInfoState) = setFlightInfo(flightInfoState)

    fun setOnMoreClickListener(onClickListener: (() -> Unit)?) {
        ui.statusIcon.setClickAction(onClickListener)
    }

    private companion object {
        const val GONE_VISIBILITY = View.GONE
    }
}
