/*
 * Row holder that hands an AviaState to its root view's setState, leaving all display of the item
 * to that view.
 */
package ui.travel.holder

import android.view.View
import ru.zenvinex.step1traveldetails.ui.databinding.ItemPelmeTixBinding
import app.travel2.TravelState.AviaState
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class PelmeTixViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemPelmeTixBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // An item that is not an AviaState makes the cast throw ClassCastException.
        bindItem(item as AviaState, payloads)
    }

    public fun bindItem(item: AviaState, payloads: List<AdapterPayload>) {
        binding.root.setState(item)
    }
}
