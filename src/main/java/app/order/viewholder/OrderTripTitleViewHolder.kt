/*
 * Binds a trip-title list item by writing the item's title, resolved with the view's context, as
 * the text of the layout's root view.
 */
package app.order.viewholder

import android.view.View
import app.common.text.asString
import issuing.paymentdetails.CancelSeatsState
import ru.zenvinex.paymentdetails.ui.order.databinding.ItemCompleteOrderTripTitleBinding
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class OrderTripTitleViewHolder(root: View) : DelegateViewHolder<AdapterItem, Any>(root) {

    /**
     * Bound lazily from itemView on first use, so the view lookup runs once per holder rather than
     * on each bind.
     */
    private val binding: ItemCompleteOrderTripTitleBinding by lazy { ItemCompleteOrderTripTitleBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindTripTitle(item as CancelSeatsState.TripTitle, payloads)
    }

    fun bindTripTitle(item: CancelSeatsState.TripTitle, payloads: List<AdapterPayload>) {
        binding.root.text = item.title.asString(binding.root.context)
    }
}
