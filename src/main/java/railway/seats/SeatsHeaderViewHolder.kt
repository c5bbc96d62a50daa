/*
 * Fills a seat-list header row with the departure and arrival stations and dates from the bound
 * item. It has no dispatcher and ignores payloads, so every bind rewrites all four texts.
 */
package railway.seats

import android.view.View
import app.railway.seats2.HeaderRailwaySeatsItem
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsHeaderBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatsHeaderViewHolder(root: View) : DelegateViewHolder<HeaderRailwaySeatsItem, Nothing>(root) {

    /**
     * The binding is created on first access and reused on every later bind of this holder.
     */
    private val binding: Lazy<ItemRailwaySeatsHeaderBinding> = lazy { ItemRailwaySeatsHeaderBinding.bind(itemView) }

    override fun onBindPayloads(item: HeaderRailwaySeatsItem, payloads: List<AdapterPayload>) {
        binding.value.apply {
            tvDepartureStation.text = item.departureStation
            tvArrivalStation.text = item.arrivalStation
            tvDepartureDate.text = item.departureDate
            tvArrivalDate.text = item.arrivalDate
        }
    }
}
