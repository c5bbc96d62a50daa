/*
 * Hosts a nested list of passenger rows inside one seat-selection row. A single
 * AsyncDelegationAdapter, built with the holder, holds two LayoutDelegates that share a layout and
 * are picked by the item's class. PassengerParamsSelectionAdapterItem rows get a
 * PassengerByDemandViewHolder that also receives the tariff resolver.
 * PassengerParamsSelectionWithoutPlaceAdapterItem rows get a PassengerWithoutSeatHolder. Both
 * delegates use the outer dispatcher, so actions from inner rows reach the same handler as this
 * holder's own.
 */
package railway.seats

import android.view.View
import attributes.AttributeSource
import app.railway.genderpicker.DimenRes
import app.railway.genderpicker.ViewTypes
import passenger.params.PassengerParamsSelectionAdapterItem
import passenger.params.PassengerParamsSelectionWithoutPlaceAdapterItem
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.seatmap.action2.SeatAction
import app.ui.delegates.DividerItemDecoration
import railway.seat.holders.PassengerByDemandViewHolder
import railway.seat.holders.PassengerWithoutSeatHolder
import railway.seats.items.PassengersParamsListAdapterItem
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengersBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate

class PassengersViewHolder(
    private val resourcesMapper: RailwayTariffResolver,
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<PassengersParamsListAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    private val binding by lazy { ItemRailwaySeatsPassengersBinding.bind(itemView) }
    /**
     * Declared above the init block so that it is already assigned when init attaches it to the
     * inner list.
     */
    private val adapter = AsyncDelegationAdapter(createSegmentAdapter(dispatcher), createPassengerAdapter(dispatcher))

    /**
     * The adapter and divider are attached once per holder rather than on every bind, so rebinding
     * a recycled row does not stack extra dividers.
     */
    init {
        binding.passengersList.adapter = adapter
        binding.passengersList.addItemDecoration(
            DividerItemDecoration(
                itemView.context,
                params = AttributeSource.fromDimen(DimenRes.passengersDivider)
            )
        )
    }

    private fun createSegmentAdapter(dispatcher: (SeatAction) -> Unit) = LayoutDelegate(
        layoutRes = ViewTypes.passengerParamsItem,
        isParentOf = PassengerParamsSelectionAdapterItem::class.java,
        ctorA = { v, corbatAction -> createPassengerView(v, corbatAction) },
        uiEvents = dispatcher
    )

    /**
     * Only rows of this kind receive resourcesMapper; the delegate for the other kind builds its
     * holder without it.
     */
    private fun createPassengerView(v: View, corbatAction: (SeatAction) -> Unit): PassengerByDemandViewHolder {
        return PassengerByDemandViewHolder(resourcesMapper, v, corbatAction)
    }

    private fun createPassengerAdapter(dispatcher: (SeatAction) -> Unit) = LayoutDelegate(
        layoutRes = ViewTypes.passengerParamsItem,
        isParentOf = PassengerParamsSelectionWithoutPlaceAdapterItem::class.java,
        ctorA = { v, corbatAction -> PassengerWithoutSeatHolder(v, corbatAction) },
        uiEvents = dispatcher
    )

    override fun onBindPayloads(item: PassengersParamsListAdapterItem, payloads: List<AdapterPayload>) {
        // Each bind hands the whole passenger list to the shared inner adapter, replacing what the
        // previous item showed.
        adapter.setItems(item.items)
    }
}
