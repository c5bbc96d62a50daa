/*
 * Shows one of two warning texts in an info card, chosen by the item's isAllowed flag. It
 * dispatches nothing and ignores payloads.
 */
package railway.seats

import android.view.View
import app.resources.StringRes
import text.UiText
import railway.seats.items.ParameterizedWarningRailwaySeatsAdapterItem
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsParamsWarningBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatsParamsWarningViewHolder(root: View) : DelegateViewHolder<ParameterizedWarningRailwaySeatsAdapterItem, Nothing>(root) {

    private val binding: Lazy<ItemRailwaySeatsParamsWarningBinding> =
        lazy { ItemRailwaySeatsParamsWarningBinding.bind(itemView) }

    override fun onBindPayloads(item: ParameterizedWarningRailwaySeatsAdapterItem, payloads: List<AdapterPayload>) {
        // True picks the compartment warning and false the sedentary one. Each branch sets both
        // the card state and the subtitle, so rebinding a recycled holder replaces everything the
        // previous item set.
        if (item.isAllowed) {
            showCompartmentWarning()
        } else {
            showSedentaryWarning()
        }
    }

    private fun showCompartmentWarning() {
        binding.value.infCard.applyState(1)
        binding.value.infCard.setSubtitle(UiText.fromResource(StringRes.warning_parameterized_seats_compartment))
    }

    private fun showSedentaryWarning() {
        binding.value.infCard.applyState(2)
        binding.value.infCard.setSubtitle(UiText.fromResource(StringRes.warning_parameterized_seats_sedentary))
    }
}
