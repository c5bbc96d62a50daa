/*
 * Shows a TitleState's title text in a list row whose root view is the text view itself.
 */
package ui.travel.holder

import android.view.View
import app.common.text.asString
import ru.zenvinex.step1traveldetails.ui.databinding.ItemDetailsTitleBinding
import app.travel2.TravelState.TitleState
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

public class DetailsTitleViewHolder(
    root: View
) : DelegateViewHolder<AdapterItem, Any>(root) {

    private val binding by lazy { ItemDetailsTitleBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        // Payloads are passed on but never read, so each bind rewrites the whole title; an item
        // that is not a TitleState makes the cast throw ClassCastException.
        bindItem(item as TitleState, payloads)
    }

    public fun bindItem(item: TitleState, payloads: List<AdapterPayload>) {
        binding.root.text = item.title.asString(binding.root.context)
    }
}
