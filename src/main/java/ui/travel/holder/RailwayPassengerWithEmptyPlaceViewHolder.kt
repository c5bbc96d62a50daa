/*
 * Row for an EmptyPlace passenger that shows a title and a description, both resolved to strings
 * through the item view's context.
 */
package ui.travel.holder

import android.view.View
import app.common.text.asString
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwayPassengerWithEmptyPlaceBinding
import app.travel2.PassengerState.EmptyPlace as EmptyPlacePassenger
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwayPassengerWithEmptyPlaceViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwayPassengerWithEmptyPlaceBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindItem(item as EmptyPlacePassenger, payloads)
    }

    /**
     * Both texts are rewritten on every bind because payloads are not read; the binding is created
     * from itemView on first access.
     */
    public fun bindItem(item: EmptyPlacePassenger, payloads: List<AdapterPayload>) {
        binding.title.text = item.title.asString(itemView.context)
        binding.description.text = item.description.asString(itemView.context)
    }
}
