/*
 * Builds the asynchronous delegation adapter for the scrolling tariff screen, with one layout
 * delegate per travel state subclass: titles, air segments and railway carriages. Each delegate
 * pairs a layout, the state class it matches, a factory wrapping the inflated view in a view
 * holder, and NoOpDispatchers.
 */
package app.traveldetails.tariff

import app.ui.delegates.NoOpDispatchers
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate
import ui.travel.holder.PelmeTixViewHolder
import ui.travel.holder.DetailsTitleViewHolder
import ui.travel.holder.RailwaySegmentViewHolder
import ru.zenvinex.step1traveldetails.ui.R
import app.travel2.TravelState

/**
 * Takes the title, air segment and railway carriage delegates, in that order.
 */
fun createScrollingTariffDelegates(): AsyncDelegationAdapter {
    return AsyncDelegationAdapter(
        createFareDelegate(),
        createEconomyDelegate(),
        createBaggageDelegate()
    )
}

// The second factory argument is not needed by these view holders
private fun createBaggageDelegate() =
    LayoutDelegate<Any, TravelState.RailwayState, DelegateViewHolder<TravelState.RailwayState, Any>>(
        R.layout.item_railway_carriage,
        TravelState.RailwayState::class.java,
        { view, _ -> RailwaySegmentViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches TravelState.AviaState items and renders them in item_air_segment via PelmeTixViewHolder.
 */
private fun createEconomyDelegate() =
    LayoutDelegate<Any, TravelState.AviaState, DelegateViewHolder<TravelState.AviaState, Any>>(
        R.layout.item_air_segment,
        TravelState.AviaState::class.java,
        { view, _ -> PelmeTixViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches TravelState.TitleState items and shows them with item_details_title.
 */
private fun createFareDelegate() =
    LayoutDelegate<Any, TravelState.TitleState, DelegateViewHolder<TravelState.TitleState, Any>>(
        R.layout.item_details_title,
        TravelState.TitleState::class.java,
        { view, _ -> DetailsTitleViewHolder(view) },
        NoOpDispatchers(),
    )
