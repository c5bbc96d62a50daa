/*
 * Shows the price summary, an optional condition note and a done button for the seat selection.
 * Each bind rewrites all views from the item and ignores payloads. The button dispatches
 * CancelSeatSelectionAction, and isSaveButtonEnabled controls whether it is enabled.
 */
package railway.seats

import app.seatmap.action2.CancelSeatSelectionAction
import app.seatmap.action2.SeatAction
import android.view.View
import androidx.core.view.isVisible
import app.railway.seats2.ConfirmationRailwaySeatsItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsConfirmationBinding
import app.common.text.asString

class SeatConfirmationViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<ConfirmationRailwaySeatsItem, SeatAction>(root, dispatcher) {

    private val binding = lazy { ItemRailwaySeatsConfirmationBinding.bind(itemView) }

    override fun onBindPayloads(
        item: ConfirmationRailwaySeatsItem,
        payloads: List<AdapterPayload>
    ) {
        binding.value.priceText.text = item.priceDescriptionText.asString(itemView.context)
        // A null conditionText hides the view and also sets its text to null.
        binding.value.conditionText.isVisible = item.conditionText != null
        binding.value.conditionText.text = item.conditionText?.asString(itemView.context)
        binding.value.doneButton.isEnabled = item.isSaveButtonEnabled
        // Replaced on every bind. The action carries no item data, so an older listener sends the
        // same action.
        binding.value.doneButton.setOnClickListener {
            dispatcher(CancelSeatSelectionAction)
        }
    }
}
