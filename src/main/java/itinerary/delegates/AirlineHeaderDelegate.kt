/*
 * Assembles the itinerary list adapter from a fixed set of item delegates, passing the
 * constructor's callbacks and flags into the factories that build them and handing them all to
 * DelegatingItemAdapter.
 */
package itinerary.delegates

import app.results.items.SearchListItem
import app.search.airlines.AirlineLogoProvider
import app.ui.delegates.DelegatingItemAdapter
import itinerary.events.FlightSelectionEvent
import ru.zenvinex.core.android.views.SubHeaderBookingBlock

/**
 * No parameter is kept as a field; aboutClickListener reaches both the flight-type and change
 * delegates, and dispatcher reaches the direct-flight selector and the date title.
 */
class AirlineHeaderDelegate(
    airlineAssets: AirlineLogoProvider,
    aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
    dispatcher: (FlightSelectionEvent) -> Unit,
    isSelection: Boolean,
    onShareClick: () -> Unit,
) : DelegatingItemAdapter<SearchListItem>(
    createFlightTypeDelegate(aboutClickListener),
    createDirectionTitleDelegate(isSelection, onShareClick),
    createSpacerDelegate(),
    createDividerDelegate(),
    ChangeInfoDelegates.createChangeDelegate(aboutClickListener),
    flightDelegate(airlineAssets),
    TrainItemDelegates.createTrainDelegates(),
    createDirectFlightSelectorDelegate(dispatcher),
    DateTitleDelegate.createDateTitleDelegate(dispatcher),
)
