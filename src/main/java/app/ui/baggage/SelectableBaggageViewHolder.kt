/*
 * Binds one baggage option inside a passenger's list, showing its price, a summary of its bags and
 * its selected state. It reports taps on the row to the callback it was built with.
 */
package app.ui.baggage

import android.view.View
import app.baggage.describeBags
import baggageitems.BaggageItem as SelectableBaggage
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import ru.zenvinex.step1traveldetails.ui.databinding.ItemSelectableBaggageBinding

class SelectableBaggageViewHolder(
    root: View,
    private val onSelectClicked: (SelectableBaggage) -> Unit
) : DelegateViewHolder<SelectableBaggage, Any>(root) {

    private val binding: ItemSelectableBaggageBinding
            by lazy { bindView(this) }

    private fun bindView(
        holder: SelectableBaggageViewHolder
    ): ItemSelectableBaggageBinding {
        return ItemSelectableBaggageBinding.bind(
            holder.itemView
        )
    }

    private fun onItemClicked(item: SelectableBaggage, @Suppress("UNUSED_PARAMETER") ignored: View) {
        onSelectClicked(item)
    }

    override fun onBindPayloads(item: SelectableBaggage, payloads: List<AdapterPayload>) {
        // A missing offer or bag list is shown as no bags
        binding.baggageText.text = describeBags(binding.root.context, item.baggageOffer?.bags ?: emptyList())
        binding.titleText.text = item.priceText
        // The root's selected state follows the item, so any selected-state styling follows it
        // too.
        binding.root.isSelected = item.isSelected
        // The listener is reset on every bind so a recycled holder reports the item it now shows,
        // not an earlier one.
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }

}
