/*
 * Binds the carriage's utilities row. Each bind rebuilds one ImageView per utility in the
 * binding's container and sets one click listener on the whole container, which dispatches
 * UtilityStatesAction with that item's utilities.
 */
package railway.seats

import android.view.View
import android.widget.ImageView
import app.railway.adapter.CarriageUtilitiesRailwaySeatsAdapterItem
import app.seatmap.action2.SeatAction
import app.seatmap.action2.UtilityStatesAction
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsUtilitiesBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

/**
 * The carriage's utilities as a row of icons; a tap on the row asks for their descriptions.
 */
class TrainUtilityViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<CarriageUtilitiesRailwaySeatsAdapterItem, SeatAction>(root, dispatcher) {

    private val binding = lazy { ItemRailwaySeatsUtilitiesBinding.bind(itemView) }

    override fun onBindPayloads(
        item: CarriageUtilitiesRailwaySeatsAdapterItem,
        payloads: List<AdapterPayload>
    ) {
        val container = binding.value.utilitiesContainer
        // Cleared first because a recycled holder still holds the previous item's icons; without
        // this they would pile up on each bind.
        container.removeAllViews()
        item.utilities.forEach { utility ->
            container.addView(
                ImageView(itemView.context).apply {
                    setImageResource(utility.iconResId)
                    // The icon has no visible text, so the tooltip string doubles as its
                    // accessibility description.
                    contentDescription = itemView.context.getString(utility.tooltipResId)
                }
            )
        }
        // The listener captures the item being bound, so each rebind replaces it with the new
        // item's list.
        container.setOnClickListener {
            dispatcher(UtilityStatesAction(item.utilities))
        }
    }
}
