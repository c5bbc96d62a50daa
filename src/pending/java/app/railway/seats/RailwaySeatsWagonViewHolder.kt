package app.railway.seats

import android.view.View
import app.railway.resources.R
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.seatmap.action2.CarriageSelectedAction
import app.seatmap.action2.SeatAction
import carriage.CarriageAdapterItem
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsWagonBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class RailwaySeatsWagonViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<CarriageAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    /**
     * Bound on first use in bindItem rather than at construction.
     */
    private val binding = lazy { ItemRailwaySeatsWagonBinding.bind(itemView) }

    /**
     * Payloads are not inspected; any partial update rebinds the whole item.
     */
    override fun onBindPayloads(item: CarriageAdapterItem, payloads: List<AdapterPayload>) {
        bindItem(item)
    }

    private fun bindItem(item: CarriageAdapterItem) {
        with(binding.value) {
            title.text = itemView.context.getString(
                R.string.wagon,
            ) + " " + item.carriageId.number.value
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            wagonSeatsInfo.text = itemView.context.resources.getQuantityString(
                R.plurals.seats,
                item.totalSeatsNumber,
                item.totalSeatsNumber,
            )
            wagonTag.text = item.carriageId.serviceClass.value

            root.isSelected = item.isSelected
            // Replaced on every bind, so a click always dispatches the item currently shown, not
            // one bound earlier.
            root.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun onItemClick(item: CarriageAdapterItem, view: View) {
        dispatcher(CarriageSelectedAction(item.carriageId, item.segmentId))
    }
}
