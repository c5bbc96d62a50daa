/*
 * Row for an EmptyPassenger that shows only a numbered label built from a string resource.
 */
package ui.travel.holder

import android.view.View
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwayEmptyPassengerBinding
import app.travel2.PassengerState.EmptyPassenger
import lx0.OptionStringRes
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwayEmptyPassengerViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwayEmptyPassengerBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindItem(item as EmptyPassenger, payloads)
    }

    public fun bindItem(item: EmptyPassenger, payloads: List<AdapterPayload>) {
        // passengerIndex counts from zero, so index 0 is formatted into passenger_number as 1; the
        // layout binding is created from itemView on first use.
        binding.title.text = binding.root.context.getString(OptionStringRes.passenger_number, item.passengerIndex + 1)
    }
}
