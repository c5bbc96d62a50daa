/*
 * Binds a read-only passenger row for baggage that is already reserved, showing the passenger name
 * as the title and a text summary of the bags from describeBags. Payloads are ignored, and the
 * whole row is redrawn on each bind.
 */
package app.ui.baggage

import android.view.View
import app.baggage.describeBags
import passengeritems.PassengerItem.ReservedPassengerItem as ReservedBaggage
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import ru.zenvinex.step1traveldetails.ui.databinding.ItemPassengerReservedBaggageSelectorBinding

class ReservedBaggageViewHolder(
    root: View
) : DelegateViewHolder<ReservedBaggage, Any>(root) {

    private val binding: ItemPassengerReservedBaggageSelectorBinding
            by lazy { bindView(this) }

    private fun bindView(
        holder: ReservedBaggageViewHolder
    ): ItemPassengerReservedBaggageSelectorBinding {
        return ItemPassengerReservedBaggageSelectorBinding.bind(
            holder.itemView
        )
    }

    override fun onBindPayloads(item: ReservedBaggage, payloads: List<AdapterPayload>) {
        with(binding) {
            // Unlike the selectable row, there is no numbered fallback here, so an empty name
            // leaves the title blank.
            titleText.text = item.name
            baggageText.text = describeBags(itemView.context, item.bags)
        }
    }

}
