package we0

import app.ui.delegates.CompositeItemsAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.mainflow.databinding.ItemZenreTroTariffBinding
import tariff.TariffState

/**
 * The priority support's selectable tariffs: one card each with the tariff's title and price,
 * checked when selected; a click reports [ServiceAction.SelectTariff].
 */
object ServiceAdapterFactory {
    fun create(onAction: (ServiceAction) -> Unit): CompositeItemsAdapter = CompositeItemsAdapter(
        adapterDelegateViewBinding<TariffState, Any, ItemZenreTroTariffBinding>(
            { inflater, root -> ItemZenreTroTariffBinding.inflate(inflater, root, false) },
        ) {
            binding.card.setOnClickListener { onAction(ServiceAction.SelectTariff(item)) }
            bind {
                binding.title.text = item.title
                binding.price.text = item.price.orEmpty()
                binding.card.isCheckable = true
                binding.card.isChecked = item.selected
            }
        },
    )
}
