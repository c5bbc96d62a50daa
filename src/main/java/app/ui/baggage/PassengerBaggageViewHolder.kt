/*
 * Binds one selectable passenger row: a title and a nested list of that passenger's baggage
 * options. The nested list has its own adapter with a single layout delegate. Its holders pass
 * taps to the onSelectClicked callback given to this holder, so selection is handled outside the
 * row. Each bind replaces the nested list's items with the passenger's current ones.
 */
package app.ui.baggage

import android.view.View
import passengeritems.PassengerItem.SelectablePassengerItem as PassengerBaggage
import baggageitems.BaggageItem as SelectableBaggage
import resources.BaggageLayouts
import resources.DecorationAttributes
import resources.OptionStringRes
import app.ui.delegates.SpacingItemDecoration
import app.ui.delegates.noOpDispatcher
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate
import ui.adapter.delegate.get
import ru.zenvinex.step1traveldetails.ui.databinding.ItemPassengerAvailableBaggageSelectorBinding
import attributes.AttributeSource

class PassengerBaggageViewHolder(
    root: View,
    onSelectClicked: (SelectableBaggage) -> Unit,
) : DelegateViewHolder<PassengerBaggage, Any>(root) {

    private val binding: ItemPassengerAvailableBaggageSelectorBinding
            by lazy { bindView(this) }

    private val adapter: AsyncDelegationAdapter
            by lazy(LazyThreadSafetyMode.NONE) { createAdapter(onSelectClicked) }

    /**
     * Both lazy properties are declared above this block, so their delegates exist when it uses
     * them; this also means binding and adapter are created during construction, not on first
     * bind.
     */
    init {
        binding.baggageList.adapter = adapter
        binding.baggageList.addItemDecoration(
            SpacingItemDecoration(
                context = itemView.context,
                size =
                    AttributeSource.fromAttr(DecorationAttributes.divider),
            )
        )
    }

    private fun createAdapter(
        onSelectClicked: (SelectableBaggage) -> Unit
    ): AsyncDelegationAdapter {
        return AsyncDelegationAdapter(
            createDelegate(onSelectClicked)
        )
    }

    private fun createDelegate(
        onSelectClicked: (SelectableBaggage) -> Unit
    ): LayoutDelegate<Any, SelectableBaggage, DelegateViewHolder<SelectableBaggage, Any>> {
        // The holder factory ignores its second argument and builds every nested row with the same
        // callback.
        return LayoutDelegate.get<Any, SelectableBaggage>(
            layoutRes = BaggageLayouts.passengerBaggage,
            holderFactory = { view, _ -> createHolder(onSelectClicked, view) },
            dispatcher = noOpDispatcher()
        )
    }

    private fun createHolder(
        onSelectClicked: (SelectableBaggage) -> Unit,
        view: View
    ): SelectableBaggageViewHolder {
        return SelectableBaggageViewHolder(
            root = view,
            onSelectClicked = onSelectClicked
        )
    }

    private fun bindView(
        holder: PassengerBaggageViewHolder
    ): ItemPassengerAvailableBaggageSelectorBinding {
        return ItemPassengerAvailableBaggageSelectorBinding.bind(holder.itemView)
    }

    override fun onBindPayloads(item: PassengerBaggage, payloads: List<AdapterPayload>) {
        // An empty name falls back to a numbered label built from the zero-based passenger index;
        // for example, index 0 is formatted as 1.
        binding.titleText.text = item.name.ifEmpty { null } ?: binding.root.context.getString(
            OptionStringRes.optionNumber,
            item.passengerIndex.value + 1
        )

        adapter.setItems(item.baggageItems)
    }
}
