/*
 * Row holder that passes a RailwayState to its root view's setState, so the root view alone
 * decides how the segment is shown.
 */
package ui.travel.holder

import android.view.View
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwaySegmentBinding
import app.travel2.TravelState.RailwayState
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwaySegmentViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwaySegmentBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // An item that is not a RailwayState makes the cast throw ClassCastException.
        bindItem(item as RailwayState, payloads)
    }

    public fun bindItem(item: RailwayState, payloads: List<AdapterPayload>) {
        binding.root.setState(item)
    }
}
