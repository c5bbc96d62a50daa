package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import booking.itinerary.banner.Step2ItineraryBannerViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The itinerary banner: the flight's cities, dates and trip count; a tap opens the itinerary.
 * Hidden until the booking and the itinerary are known.
 */
internal fun BaseFragment.bindOptions(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2ItineraryBannerViewModel,
) {
    binding()?.flightInfo?.setOnClickListener { viewModel.openItinerary() }
    observeNullableViewLifecycle(viewModel.itineraryState) { state ->
        val view = binding()?.flightInfo ?: return@observeNullableViewLifecycle
        view.isVisible = state != null
        if (state != null) {
            view.setFlightInfo(
                arrivalCity = state.destinationCode,
                departureCity = state.originCode,
                acrossTripsCount = state.additionalTripsCount,
                toDepartureTime = state.departDate,
                backDepartureTime = state.returnDate,
                isRoundTrip = state.returnDate != null,
                passengersCount = state.cities,
            )
        }
    }
}
