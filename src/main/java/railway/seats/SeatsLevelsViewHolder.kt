/*
 * Shows a two-option level picker for one segment and sends the user's choice through the
 * dispatcher as a StoreySelectedAction. Each bind removes the listener, checks the button that
 * matches the item's selected storey, and then attaches a new listener that captures this item's
 * segmentId.
 */
package railway.seats

import android.view.View
import app.carriage.StoreyLevel
import app.railway.genderpicker.R
import app.railway.seats2.StoreysRailwaySeatsItem
import app.seatmap.action2.SeatAction
import app.seatmap.action2.StoreySelectedAction
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsLevelsBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatsLevelsViewHolder(root: View, dispatcher: (SeatAction) -> Unit) :
    DelegateViewHolder<StoreysRailwaySeatsItem, SeatAction>(root, dispatcher) {

    private val binding: Lazy<ItemRailwaySeatsLevelsBinding> = lazy { ItemRailwaySeatsLevelsBinding.bind(itemView) }

    override fun onBindPayloads(item: StoreysRailwaySeatsItem, payloads: List<AdapterPayload>) {
        // The listener is removed first so that the check below, which only mirrors the item, does
        // not dispatch an action back.
        binding.value.rgLevels.setOnCheckedChangeListener(null)
        when (item.selectedStorey) {
            // FIRST maps to top_level and SECOND to bottom_level, and the listener below uses the
            // same mapping in reverse.
            StoreyLevel.FIRST -> binding.value.rgLevels.check(R.id.top_level)
            StoreyLevel.SECOND -> binding.value.rgLevels.check(R.id.bottom_level)
        }

        binding.value.rgLevels.setOnCheckedChangeListener { _, _ ->
            when (binding.value.rgLevels.checkedRadioButtonId) {
                R.id.top_level -> dispatcher(StoreySelectedAction(StoreyLevel.FIRST, item.segmentId))
                R.id.bottom_level -> dispatcher(StoreySelectedAction(StoreyLevel.SECOND, item.segmentId))
            }
        }
    }
}
