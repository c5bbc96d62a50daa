/*
 * Binds a list row that holds a nested RecyclerView of passenger items. An AsyncDelegationAdapter
 * maps six passenger item classes to their layouts and holders, and all of them share the outer
 * dispatcher. A GroupBackgroundDecoration draws group backgrounds with spacing read from dimension
 * resources. A bind either replaces the whole nested list or, for a SeatsChangedPayload, patches
 * only the changed positions. Drawable and density lookups come from ResourceDensity, delegated to
 * createFromView on the root view.
 */
package railway.seats

import android.view.View
import app.railway.seats2.PassengersStandardListItem
import app.railway.seats2.SeatsChangedPayload
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.seatmap.action2.SeatAction
import app.ui.delegates2.GroupBackgroundDecoration
import passenger.adapter.PassengerAdapterItem
import passenger.adapter.PassengerStandardAdapterItem
import passenger.adapter.PassengerStandardNotPlacedAdapterItem
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import passenger.adapter.PassengersGroupNegotiationAdapterItem
import passenger.adapter.PassengersGroupStandardAdapterItem
import passenger.adapter.PassengersStandardGroupNotPlacedAdapterItem
import railway.seat.holders.NegotiationGroupViewHolder
import railway.seat.holders.PassengerEmptyHolder
import railway.seat.holders.PassengerGeneralGroupHolder
import railway.seat.holders.PassengerSeatViewHolder
import railway.seat.holders.PassengerWithoutSeatViewHolder
import railway.seat.holders.SeatPlaceholderViewHolder
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengersBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate
import ui.adapter.delegate.get

internal class PassengersHolder(
    private val resourcesMapper: RailwayTariffResolver,
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<PassengersStandardListItem, SeatAction>(root, dispatcher), ResourceDensity by createFromView(ResourceDensity.DEFAULT, root) {
    private val binding by lazy { inflateBinding() }
    /**
     * Each delegate pairs one item class with a layout and a holder constructor. Three of them
     * share item_railway_seats_passenger and differ only in item class and holder. The adapter
     * exists from construction, before init attaches it to the list.
     */
    private val adapter = AsyncDelegationAdapter(
        passengerDelegate(dispatcher),
        seatDelegate(dispatcher),
        headerDelegate(dispatcher),
        carriageDelegate(dispatcher),
        priceDelegate(dispatcher),
        summaryDelegate(dispatcher)
    )

    init {
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val headerMargin = itemView.resources.getDimension(ru.zenvinex.railway.ui.R.dimen.railway_seats_passengers_list_header_space).toInt()
        val itemsMargin = itemView.resources.getDimension(ru.zenvinex.railway.ui.R.dimen.railway_seats_passengers_list_item_space).toInt()
        // The header space is passed between groups. The item space is used between items and as
        // the offset above each group.
        val backgroundDecoration = GroupBackgroundDecoration<PassengerAdapterItem>(
            background = drawableOf(ru.zenvinex.railway.ui.R.drawable.bg_railway_seats_passengers_group),
            groupVerticalOffset = headerMargin,
            itemVerticalOffset = itemsMargin,
            groupPadding = itemsMargin
        )

        // Accessing binding here creates it during init, so the list has its adapter and
        // decoration before the first bind.
        binding.passengersList.adapter = adapter
        binding.passengersList.addItemDecoration(backgroundDecoration)
    }

    override fun onBindPayloads(item: PassengersStandardListItem, payloads: List<AdapterPayload>) {
        // Payloads are handled in order. A SeatsChangedPayload patches positions, and any other
        // payload resets the list from item.passengersItems. An empty payload list sets nothing.
        payloads.forEach {
            when (it) {
                is SeatsChangedPayload -> applyPayload(it)
                else -> bindItems(item)
            }
        }
    }

    private fun bindItems(item: PassengersStandardListItem) {
        adapter.items = item.passengersItems
    }

    // Replaces only the changed passenger items, keyed by their position in the list.
    private fun applyPayload(payload: SeatsChangedPayload) {
        // Copies the current items, overwrites each key index with its value, and assigns the new
        // list. For example, [A, B, C] with changes {1: B2} becomes [A, B2, C]. A key outside the
        // current size makes MutableList.set throw IndexOutOfBoundsException.
        adapter.items = adapter.items.toMutableList().apply {
            payload.changedPassengerItemsList.forEach {
                set(it.key, it.value)
            }
        }
    }

    /**
     * Binds PassengerStandardNotPlacedAdapterItem to PassengerEmptyHolder.
     */
    private fun passengerDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengerStandardNotPlacedAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passenger,
        ::PassengerEmptyHolder,
        dispatcher
    )

    private fun seatDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengersStandardGroupNotPlacedAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passengers_group_not_placed,
        ::SeatPlaceholderViewHolder,
        dispatcher
    )

    /**
     * A lambda is used instead of a constructor reference because PassengerSeatViewHolder also
     * needs resourcesMapper, which it captures from this holder.
     */
    private fun carriageDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengerStandardAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passenger,
        { v: View, f -> PassengerSeatViewHolder(resourcesMapper, v, f) },
        dispatcher
    )

    private fun priceDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengerStandardWithoutPlaceAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passenger,
        ::PassengerWithoutSeatViewHolder,
        dispatcher
    )

    private fun headerDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengersGroupStandardAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passengers_group,
        ::PassengerGeneralGroupHolder,
        dispatcher
    )

    private fun summaryDelegate(dispatcher: (SeatAction) -> Unit) = LayoutDelegate.get<SeatAction, PassengersGroupNegotiationAdapterItem>(
        ru.zenvinex.railway.ui.R.layout.item_railway_seats_passengers_group_negotiation,
        ::NegotiationGroupViewHolder,
        dispatcher
    )

    /**
     * Binds to the already inflated itemView; no new layout is inflated.
     */
    private fun inflateBinding() = ItemRailwaySeatsPassengersBinding.bind(itemView)
}
