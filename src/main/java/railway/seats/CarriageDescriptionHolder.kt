/*
 * Builds one line of carriage and train description from the item's fields and string resources
 * and sets it on a single TextView.
 */
package railway.seats

import android.view.View
import app.railway.seats2.CarriageDescriptionSeatsItem
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.utils.toTitleCase
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsCarriageDescriptionBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class CarriageDescriptionHolder(
    root: View
) : DelegateViewHolder<CarriageDescriptionSeatsItem, SeatAction>(root) {

    private val binding by lazy {
        createBinding()
    }

    override fun onBindPayloads(
        item: CarriageDescriptionSeatsItem,
        payloads: List<AdapterPayload>
    ) {
        // For example, with carriageNumber 5, a blank carDescription, trainNumber 012 and a blank
        // trainName, the text is "<carriage label> 5 — <type> <class> — <carrier>. <train label>
        // 012". A blank carDescription or trainName drops its brackets or dash, and a non-blank
        // trainName is title-cased.
        binding.carriageDescription.text = buildString {
            append(itemView.context.getString(ru.zenvinex.railway.ui.R.string.railway_seats_carriage))
            append(" ${item.carriageNumber}")
            if (item.carDescription.isNotBlank()) {
                append(" (${item.carDescription})")
            }
            append(" — ")
            append(itemView.context.getString(item.carriageTypeStringRes))
            append(" ${item.serviceClassName}")
            append(" — ${item.carrierName}. ${itemView.context.getString(ru.zenvinex.railway.ui.R.string.railway_seats_train)}")
            append(" ${item.trainNumber}")
            if (item.trainName.isNotBlank()) {
                append(" — ")
                append(item.trainName.toTitleCase())
            }
        }
    }

    private fun createBinding() = ItemRailwaySeatsCarriageDescriptionBinding.bind(itemView)
}
