/*
 * Row for a ChildWithoutPlace passenger, imported here under the ChildPassengerWithoutPlace alias,
 * that shows only the full name and the resolved tariff text.
 */
package ui.travel.holder

import android.view.View
import app.common.text.asString
import ru.zenvinex.step1traveldetails.ui.databinding.ItemRailwayPassengerChildWithoutPlaceBinding
import app.travel2.PassengerState.ChildWithoutPlace as ChildPassengerWithoutPlace
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class RailwayPassengerChildViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemRailwayPassengerChildWithoutPlaceBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindItem(item as ChildPassengerWithoutPlace, payloads)
    }

    /**
     * No place or transport fields are set here, and since payloads are not read, each bind
     * overwrites both texts.
     */
    public fun bindItem(item: ChildPassengerWithoutPlace, payloads: List<AdapterPayload>) {
        binding.fullName.text = item.fullName
        binding.tariffInfo.text = item.tariffInfo.asString(itemView.context)
    }
}
