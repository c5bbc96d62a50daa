/*
 * Binds a trip-subtitle list item by setting the root view's text to the item's subtitle, resolved
 * with that view's context.
 */
package app.order.viewholder

import android.view.View
import app.common.text.asString
import issuing.paymentdetails.CancelSeatsState
import ru.zenvinex.paymentdetails.ui.order.databinding.ItemCompleteOrderTripSubtitleBinding
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class OrderTripSubtitleViewHolder(root: View) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding: ItemCompleteOrderTripSubtitleBinding by lazy { ItemCompleteOrderTripSubtitleBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // The cast throws ClassCastException if the adapter routes another item type to this
        // holder, so the delegate's type mapping must match.
        bindTripSubtitle(item as CancelSeatsState.TripSubtitle, payloads)
    }

    fun bindTripSubtitle(item: CancelSeatsState.TripSubtitle, payloads: List<AdapterPayload>) {
        binding.root.text = item.subtitle.asString(binding.root.context)
    }
}
