package we0

import app.refund.summary.FareText
import app.ui.delegates.CompositeItemsAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.mainflow.databinding.ItemZenreTroOptionBinding

/**
 * The fare lines of the selected priority-support tariff: each with its title and text.
 */
object TariffAdapterFactory {
    fun create(): CompositeItemsAdapter = CompositeItemsAdapter(
        adapterDelegateViewBinding<FareText, Any, ItemZenreTroOptionBinding>(
            { inflater, root -> ItemZenreTroOptionBinding.inflate(inflater, root, false) },
        ) {
            bind {
                binding.title.text = item.title
                binding.subtitle.text = item.text
            }
        },
    )
}
