/*
 * Binds a labelled switch for one segment and sends an action when the user flips it. The action
 * depends on the item's switcher type: SINGLE_COMPARTMENT sends SegmentEnabledAction and
 * SINGLE_SEDENTARY sends SegmentVisibilityAction, each carrying the segmentId and the new checked
 * state.
 */
package railway.seats

import android.view.View
import app.common.text.asString
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentEnabledAction
import app.seatmap.action2.SegmentVisibilityAction
import garvivia.SwitcherGarviViaItem
import garvivia.SwitcherType
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsSwitcherBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatsSwitcherViewHolder(root: View, dispatcher: (SeatAction) -> Unit) :
    DelegateViewHolder<SwitcherGarviViaItem, SeatAction>(root, dispatcher) {

    private val binding: Lazy<ItemRailwaySeatsSwitcherBinding> = lazy { ItemRailwaySeatsSwitcherBinding.bind(itemView) }

    override fun onBindPayloads(item: SwitcherGarviViaItem, payloads: List<AdapterPayload>) {
        binding.value.swSegment.apply {
            // The title is resolved against the item view's context on every bind.
            text = item.title.asString(itemView.context)
            // The old listener is removed before isChecked is set, so restoring the item's state
            // on a recycled view does not dispatch an action. The new listener then captures this
            // item's type and segmentId.
            setOnCheckedChangeListener(null)
            isChecked = item.isSelected
            setOnCheckedChangeListener { _, isChecked ->
                dispatcher(
                    when (item.type) {
                        SwitcherType.SINGLE_COMPARTMENT -> SegmentEnabledAction(item.segmentId, isChecked)
                        SwitcherType.SINGLE_SEDENTARY -> SegmentVisibilityAction(item.segmentId, isChecked)
                    },
                )
            }
        }
    }
}
