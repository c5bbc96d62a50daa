/*
 * Fills one trip row with an optional route line, up to two carrier logo slots, departure and
 * return times and dates, duration and a transfer count. Text fields are set directly in bind.
 * bindLogos then chooses a train or airline loader for each shown flight by its transport type.
 * Flights beyond the first two are summed up as a count of further carriers.
 */
package app.orders.ui

import airline.api.AirlinesRepo
import app.search.airlines.AirlineLogoProvider
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.avia.model.FlightKey
import app.logo.CarrierLogoLoader
import app.locale2.DateUtils
import app.dialog2.formatDuration
import java.util.Date
import logos.LogoLoader
import place.AirlineCode
import ru.zenvinex.orderslist.ui.R
import ru.zenvinex.orderslist.ui.databinding.ViewOrderDirectionBinding
import tripmodel.TransportType
import tripmodel.Trip
import app.ui.inflateInto
import app.viewbinding.AttachedViewBindingDelegate

class TripDirectionView(context: Context) : ConstraintLayout(context) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewOrderDirectionBinding.bind(view) }

    init {
        inflateInto(R.layout.view_order_direction)
        val defaultMargin = resources.getDimension(R.dimen.order_direction_vertical_padding).toInt()
        setPadding(0, defaultMargin, 0, defaultMargin)
    }

    fun bind(
        trip: Trip,
        isDifficult: Boolean,
        airlinesRepo: AirlinesRepo,
    ) {
        // The route line is only made visible when isDifficult is true; otherwise its visibility
        // stays as the layout or an earlier bind left it.
        if (isDifficult) {
            ui.e.isVisible = true
            ui.e.text = context.getString(R.string.order_direction_route, trip.origin, trip.destination)
        }

        bindLogos(trip, airlinesRepo)

        // A missing departure or return date falls back to the current moment, so these fields
        // show now rather than staying blank.
        ui.t.text = DateUtils.formatTime(trip.departureDate ?: Date())
        ui.s.text = DateUtils.formatTime(trip.returnDate ?: Date())
        ui.c.text = DateUtils.formatDayAndShortMonth(trip.departureDate ?: Date())
        ui.b.text = DateUtils.formatDayAndShortMonth(trip.returnDate ?: Date())
        ui.u.text = context.formatDuration(trip.durationMinutes.toInt())

        // Zero transfers use a dedicated string. Any other count, for example 2, goes through the
        // plural resource as both the quantity and the format argument.
        if (trip.transferCount == 0) {
            ui.i.setText(R.string.no_transfers)
        } else {
            ui.i.text = context.resources.getQuantityString(
                R.plurals.transfers_count,
                trip.transferCount,
                trip.transferCount,
            )
        }
    }

    private fun bindLogos(
        trip: Trip,
        airlinesRepo: AirlinesRepo,
    ) {
        val logoProvider = AirlineLogoProvider.create(context, emptyMap())
        val imageDepartureViews = arrayOf(ui.m, ui.n)
        val imageReturnViews = arrayOf(ui.p, ui.q)
        val logoViewLayouts = arrayOf(ui.j, ui.l)

        // Only two logo slots exist, matching the two-element view arrays below; with three
        // flights, displayedFlights is 2.
        val displayedFlights = minOf(2, trip.flights.size)

        repeat(displayedFlights) { idx ->
            val direction = trip.flights[idx]
            // airlineCodes is read by the same index as flights, so it must hold at least
            // displayedFlights entries or this throws.
            val airlineCode = trip.airlineCodes[idx]
            val imageDepartureView = imageDepartureViews[idx]
            val imageReturnView = imageReturnViews[idx]
            logoViewLayouts[idx].isVisible = true

            // transportTypes is read with getOrNull, so a missing entry is handled like PLANE.
            when (trip.transportTypes.getOrNull(idx)) {
                TransportType.TRAIN -> bindTrainLogo(airlinesRepo, imageDepartureView, imageReturnView)
                TransportType.PLANE, null -> bindAirlineLogo(
                    logoProvider = logoProvider,
                    flight = direction,
                    departureView = imageDepartureView,
                    airlineCode = airlineCode,
                    returnView = imageReturnView,
                )
            }
        }

        val totalFlights = trip.flights.size
        // With five flights and two displayed, the extra-carriers label gets the count 3.
        if (totalFlights > displayedFlights) {
            ui.k.isVisible = true
            ui.r.text = context.getString(R.string.more_carriers_count, totalFlights - displayedFlights)
        }
    }

    private fun bindAirlineLogo(
        logoProvider: AirlineLogoProvider,
        flight: FlightKey,
        departureView: ImageView,
        airlineCode: AirlineCode,
        returnView: ImageView,
    ) {
        // Keep the code only when it differs from the flight's own carrier
        val markettingCode = airlineCode.takeIf {
            // The comparison uses normalized values. When they match, markettingCode is null, so
            // no icon URL is looked up by code and codeBackgroundColor takes its fallback.
            it.normalized() != flight.carrierCode.normalized()
        }?.value

        // Fallback background colors when the provider has none
        val designatorBackgroundColor = logoProvider.getAirlineIdByDesignator(flight) ?: 0xFF98A4B4.toInt()
        val designatorLogoUrl = logoProvider.getIconUrlByDesignator(flight)
        val codeBackgroundColor = markettingCode?.let { code -> logoProvider.getAirlineIdByCode(code) } ?: 0xFF808CA4.toInt()

        // The designator logo and color go to the departure view and the code-based ones to the
        // return view, in a single loader call.
        LogoLoader.loadAirlineLogo(
            designatorLogoUrl,
            designatorBackgroundColor,
            departureView,
            markettingCode?.let { code -> logoProvider.getIconUrlByCode(code) },
            codeBackgroundColor,
            returnView,
        )
    }

    private fun bindTrainLogo(
        airlinesRepo: AirlinesRepo,
        departureView: ImageView,
        returnView: ImageView,
    ) {
        // A train leg shows a single logo, so the return view is hidden and only the departure
        // view is filled.
        returnView.isGone = true
        CarrierLogoLoader.showRzd(
            context,
            airlinesRepo.count,
            departureView,
        )
    }
}
