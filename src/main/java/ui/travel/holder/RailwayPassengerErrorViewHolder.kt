/*
 * Row for an ErrorPlace passenger that shows the full name and the item's error text, resolved to
 * a string with the root view's context.
 */
package ui.travel.holder

import android.view.View
import app.common.text.asString
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwayPassengerErrorPlaceBinding
import app.travel2.PassengerState.ErrorPlace as ErrorPlacePassenger
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwayPassengerErrorViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwayPassengerErrorPlaceBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // Only ErrorPlace items may reach this holder; any other item makes the cast throw
        // ClassCastException.
        bindItem(item as ErrorPlacePassenger, payloads)
    }

    public fun bindItem(item: ErrorPlacePassenger, payloads: List<AdapterPayload>) {
        binding.fullName.text = item.fullName
        binding.error.text = item.error.asString(binding.root.context)
    }
}
