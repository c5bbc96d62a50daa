/*
 * Shows a flight summary: the route with its cities, an optional count of intermediate trips,
 * direction arrows, and a line of dates with the passenger count. setFlightInfo stores every value
 * in fields and then redraws through updateDates and updateCountsAndArrows. Those two methods read
 * only the fields and write into the views reached through the ui binding. The layout is inflated
 * into this view at construction, and the binding is taken from its first child.
 */
package ru.zenvinex.views.order

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.locale2.DateUtils.format as formatPattern
import app.viewbinding.AttachedViewBindingDelegate
import kotlin.jvm.JvmOverloads
import java.util.Date
import res.Layouts
import res.Strings
import ru.zenvinex.core.widets.databinding.ViewFlightInfoBinding

class FlightInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var toDepartureTime: Date? = null
    private var backDepartureTime: Date? = null
    private var departureCity: String = ""
    private var arrivalCity: String = ""
    private var acrossTripsCount: Int? = null
    private var roundTrip: Boolean? = null
    private var passengersCount: Int? = null

    private val ui: ViewFlightInfoBinding by AttachedViewBindingDelegate(UiBinder())

    init {
        inflate(context, Layouts.viewFlightInfo, this)
    }

    private fun updateDates() {
        // When no outbound date is given, the dates text is not touched and keeps whatever an
        // earlier call set.
        val toDepartureTime = toDepartureTime
        if (toDepartureTime != null) {
            val backDepartureTime = backDepartureTime
            // A return date selects the round-trip string with both dates; without one, the
            // one-way string takes only the outbound date. Both strings also receive the passenger
            // count.
            ui.flightDates.text = if (backDepartureTime != null) context.getString(
                Strings.roundTripDatesInfo,
                toDepartureTime.formatPattern("d MMMM, EEE"),
                backDepartureTime.formatPattern("d MMMM, EEE"),
                passengersCount
            )
            else context.getString(
                Strings.oneWayDateInfo, toDepartureTime.formatPattern("d MMMM, EEE"),
                passengersCount
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountsAndArrows() {
        val acrossTrips = acrossTripsCount != null
        ui.acrossTripsCount.isVisible = acrossTrips

        // The one-way arrow is shown only for a one-way trip without intermediate trips
        ui.directionsArrow.isVisible = !(acrossTrips || roundTrip != false)
        // A null roundTrip shows neither arrow. The round-trip arrow does not depend on
        // acrossTrips, so it can appear together with the count.
        ui.roundTripArrow.isVisible = roundTrip == true

        // With a count of 2, the row reads the departure city followed by a dash, then 2, then a
        // dash before the arrival city.
        if (acrossTrips) {
            ui.departureCity.text = "$departureCity —"
            ui.acrossTripsCount.text = acrossTripsCount?.toString()
            ui.arrivalCity.text = "— $arrivalCity"
        } else {
            ui.departureCity.text = departureCity
            ui.arrivalCity.text = arrivalCity
        }
    }

    fun setFlightInfo(
        arrivalCity: String,
        departureCity: String,
        acrossTripsCount: Int?,
        toDepartureTime: Date?,
        backDepartureTime: Date?,
        isRoundTrip: Boolean?,
        passengersCount: Int
    ) {
        this.arrivalCity = arrivalCity
        this.departureCity = departureCity
        this.toDepartureTime = toDepartureTime
        this.backDepartureTime = backDepartureTime
        this.acrossTripsCount = acrossTripsCount
        this.roundTrip = isRoundTrip
        this.passengersCount = passengersCount
        updateDates()
        updateCountsAndArrows()
    }

    // Binds to the layout inflated as the first child of the view
    class UiBinder : (ViewGroup) -> ViewFlightInfoBinding {
        override fun invoke(view: ViewGroup): ViewFlightInfoBinding {
            // first() throws when there is no child, so the binding must not be read before the
            // inflate in init has run.
            return ViewFlightInfoBinding.bind(view.children.first())
        }
    }
}
