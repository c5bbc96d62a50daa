/*
 * Builds the asynchronous delegation adapter for railway passenger rows, with one layout delegate
 * per PassengerState subclass. Each delegate ties that class to its own layout and view holder and
 * passes NoOpDispatchers. It drops the factory's second argument, so each view holder is built
 * from the inflated view alone.
 */
package app.traveldetails.tariff

import app.ui.delegates.NoOpDispatchers
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate
import ui.travel.holder.RailwayEmptyPassengerViewHolder
import ui.travel.holder.RailwayPassengerAdultViewHolder
import ui.travel.holder.RailwayPassengerChildViewHolder
import ui.travel.holder.RailwayPassengerErrorViewHolder
import ui.travel.holder.RailwayPassengerWithEmptyPlaceViewHolder
import ru.zenvinex.step1traveldetails.ui.R
import app.travel2.PassengerState

/**
 * Registers delegates for the empty passenger, error place, passenger with place, child without
 * place and empty place states, in that order.
 */
fun createTariffDelegates(): AsyncDelegationAdapter {
    return AsyncDelegationAdapter(
        createDefaultTariffDelegate(),
        createRouteTariffDelegate(),
        createCompactTariffDelegate(),
        createPriceTariffDelegate(),
        createExpandedTariffDelegate(),
    )
}

// The second factory argument is not needed by these view holders
private fun createExpandedTariffDelegate() =
    LayoutDelegate<Any, PassengerState.EmptyPlace, DelegateViewHolder<PassengerState.EmptyPlace, Any>>(
        R.layout.item_railway_passenger_with_empty_place,
        PassengerState.EmptyPlace::class.java,
        { view, _ -> RailwayPassengerWithEmptyPlaceViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches PassengerState.PassengerWithPlace and shows it with the adult passenger layout and
 * RailwayPassengerAdultViewHolder.
 */
private fun createCompactTariffDelegate() =
    LayoutDelegate<Any, PassengerState.PassengerWithPlace, DelegateViewHolder<PassengerState.PassengerWithPlace, Any>>(
        R.layout.item_railway_passenger_adult,
        PassengerState.PassengerWithPlace::class.java,
        { view, _ -> RailwayPassengerAdultViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches PassengerState.ChildWithoutPlace and shows it with the child passenger layout and
 * RailwayPassengerChildViewHolder.
 */
private fun createPriceTariffDelegate() =
    LayoutDelegate<Any, PassengerState.ChildWithoutPlace, DelegateViewHolder<PassengerState.ChildWithoutPlace, Any>>(
        R.layout.item_railway_passenger_child,
        PassengerState.ChildWithoutPlace::class.java,
        { view, _ -> RailwayPassengerChildViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches PassengerState.ErrorPlace and shows it with the passenger error layout and
 * RailwayPassengerErrorViewHolder.
 */
private fun createRouteTariffDelegate() =
    LayoutDelegate<Any, PassengerState.ErrorPlace, DelegateViewHolder<PassengerState.ErrorPlace, Any>>(
        R.layout.item_railway_passenger_error,
        PassengerState.ErrorPlace::class.java,
        { view, _ -> RailwayPassengerErrorViewHolder(view) },
        NoOpDispatchers(),
    )

/**
 * Matches PassengerState.EmptyPassenger and shows it with the empty railway tariff layout and
 * RailwayEmptyPassengerViewHolder.
 */
private fun createDefaultTariffDelegate() =
    LayoutDelegate<Any, PassengerState.EmptyPassenger, DelegateViewHolder<PassengerState.EmptyPassenger, Any>>(
        R.layout.item_railway_tariff_empty,
        PassengerState.EmptyPassenger::class.java,
        { view, _ -> RailwayEmptyPassengerViewHolder(view) },
        NoOpDispatchers(),
    )
