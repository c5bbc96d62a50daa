/*
 * Binds a QuickFilter to two chips, direct-only and baggage, and reports user toggles through
 * dispatchAction as ShowOnlyDirect and ShowOnlyWithLuggage. bind keeps the chips in sync with the
 * item without echoing its own changes back as user actions.
 */
package app.search.variant

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.ui.delegates.BaseViewHolder
import ru.zenvinex.search.ui.databinding.ItemTicketQuickFilterBinding

class TicketQuickFilterViewHolder(
    root: View,
    dispatcher: (FilterItem) -> Unit
) : BaseViewHolder<QuickFilter, FilterItem>(root, dispatcher) {

    private val binding by lazy { ItemTicketQuickFilterBinding.bind(itemView) }

    private val firstChipListener = { _: CompoundButton, checked: Boolean ->
        dispatchAction(ShowOnlyDirect(checked))
    }

    private val secondChipListener = { _: CompoundButton, checked: Boolean ->
        dispatchAction(ShowOnlyWithLuggage(checked))
    }

    override fun bind(item: QuickFilter) {
        with(binding) {
            // A hidden baggage chip still gets its checked state and listener set below.
            baggageFilter.isVisible = item.baggageSwitchVisible

            // The listener is cleared before isChecked is set, so the programmatic change
            // dispatches nothing. For example, item.directSelected true on an unchecked chip
            // checks it silently; a later user tap then sends ShowOnlyDirect(false).
            if (item.directSelected != directFilter.isChecked) {
                directFilter.setOnCheckedChangeListener(null)
                directFilter.isChecked = item.directSelected
                directFilter.setOnCheckedChangeListener(firstChipListener)
            } else {
                directFilter.setOnCheckedChangeListener(firstChipListener)
            }

            if (item.baggageIncluded != baggageFilter.isChecked) {
                baggageFilter.setOnCheckedChangeListener(null)
                baggageFilter.isChecked = item.baggageIncluded
                baggageFilter.setOnCheckedChangeListener(secondChipListener)
            } else {
                baggageFilter.setOnCheckedChangeListener(secondChipListener)
            }
        }
    }
}
