package baggageadapter

import app.ui.baggage.PassengerBaggageViewHolder
import app.ui.baggage.ReservedBaggageViewHolder
import app.ui.delegates.noOpDispatcher
import baggageitems.BaggageItem
import com.kupi.R
import passengeritems.PassengerItem
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate
import ui.adapter.delegate.get

/**
 * The baggage selector's list: a row of baggage choices for each passenger who may still choose
 * (a tap on a choice goes to [onSelectClicked]), a row of the reserved bags for each other one.
 */
fun createBaggageAdapter(onSelectClicked: (BaggageItem) -> Unit): AsyncDelegationAdapter = AsyncDelegationAdapter(
    LayoutDelegate.get<Any, PassengerItem.SelectablePassengerItem>(
        R.layout.item_passenger_available_baggage_selector,
        { view, _ -> PassengerBaggageViewHolder(view, onSelectClicked) },
        noOpDispatcher(),
    ),
    LayoutDelegate.get<Any, PassengerItem.ReservedPassengerItem>(
        R.layout.item_passenger_reserved_baggage_selector,
        { view, _ -> ReservedBaggageViewHolder(view) },
        noOpDispatcher(),
    ),
)
