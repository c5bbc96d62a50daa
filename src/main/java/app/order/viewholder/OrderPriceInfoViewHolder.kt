/*
 * Binds a price-info list item to its row: the bound layout's root view receives the item's title
 * and info, each turned into text with the view's context. The adapter calls onBindPayloads, which
 * casts the item and hands it to bindPriceInfo.
 */
package app.order.viewholder

import android.view.View
import app.common.text.asString
import issuing.paymentdetails.CancelSeatsState
import ru.zenvinex.paymentdetails.ui.order.databinding.ItemCompleteOrderPriceInfoBinding
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class OrderPriceInfoViewHolder(root: View) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding: ItemCompleteOrderPriceInfoBinding by lazy { ItemCompleteOrderPriceInfoBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindPriceInfo(item as CancelSeatsState.PriceInfo, payloads)
    }

    fun bindPriceInfo(item: CancelSeatsState.PriceInfo, payloads: List<AdapterPayload>) {
        with(binding.root) {
            title = item.title.asString(binding.root.context)
            info = item.info.asString(binding.root.context)
        }
    }
}
