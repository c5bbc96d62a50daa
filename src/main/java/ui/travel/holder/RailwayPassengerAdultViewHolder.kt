/*
 * Fills a passenger-with-place row, with the full name as plain text and the place, transport and
 * tariff info resolved to strings through the item view's context.
 */
package ui.travel.holder

import android.view.View
import app.common.text.asString
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwayPassengerAdultBinding
import app.travel2.PassengerState.PassengerWithPlace
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwayPassengerAdultViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwayPassengerAdultBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // Payloads are ignored, so every bind sets all four fields; an item of another type makes
        // the cast throw ClassCastException.
        bindItem(item as PassengerWithPlace, payloads)
    }

    public fun bindItem(item: PassengerWithPlace, payloads: List<AdapterPayload>) {
        binding.fullName.text = item.fullName
        binding.placeInfo.text = item.placeInfo.asString(itemView.context)
        binding.transportInfo.text = item.transportInfo.asString(itemView.context)
        binding.tariffInfo.text = item.tariffInfo.asString(itemView.context)
    }
}
