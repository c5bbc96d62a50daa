/*
 * Shows one titled seat count stepper and sends each new value as a SeatAction. Binding sets the
 * title, the current value and, only when the item is enabled, the range from 0 to maxValue. It
 * then attaches a listener tied to this item. onValueChanged picks the action class from the
 * item's StepperType, and each action carries the item's segmentId and the new value.
 */
package railway.seats

import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentCapacityAction
import app.seatmap.action2.SegmentCountAction
import app.seatmap.action2.SegmentIndexAction
import app.seatmap.action2.SegmentNumberAction
import app.seatmap.action2.SegmentRangeAction
import app.seatmap.action2.SegmentWeightAction
import android.view.View
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsStepperBinding
import garvivia.StepperGarviViaItem
import garvivia.StepperType
import app.common.text.asString

class SeatStepperViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<StepperGarviViaItem, SeatAction>(root, dispatcher) {

    private val binding = lazy { ItemRailwaySeatsStepperBinding.bind(itemView) }

    override fun onBindPayloads(
        item: StepperGarviViaItem,
        payloads: List<AdapterPayload>
    ) {
        binding.value.seatStepperTitle.text = item.title.asString(itemView.context)
        // The value is set before the bounds, so on a rebind it is applied while the previous
        // item's min and max still hold.
        binding.value.seatStepper.countValue = item.value
        // A disabled stepper keeps whatever bounds an earlier bind gave it, since valueMin and
        // valueMax are set only in the enabled branch.
        when (item.isEnabled) {
            true -> {
                binding.value.seatStepper.isEnabled = true
                binding.value.seatStepper.valueMin = 0
                binding.value.seatStepper.valueMax = item.maxValue
            }

            else -> binding.value.seatStepper.isEnabled = false
        }
        // Cleared before the new lambda is attached. The new lambda captures this bind's item, so
        // changes are reported for the current segment and type, not a recycled one.
        binding.value.seatStepper.onValueChangedListener = null
        binding.value.seatStepper.onValueChangedListener = { value -> onValueChanged(item, value) }
    }

    private fun onValueChanged(
        item: StepperGarviViaItem,
        value: Int
    ) {
        // The when is used as an expression on an enum, so it must cover every StepperType. A new
        // constant will not compile until it is mapped here. For example,
        // COMPARTMENT_UPPER_PLACES_COUNT with value 2 sends SegmentIndexAction(segmentId, 2).
        val action: SeatAction = when (item.type) {
            StepperType.COMPARTMENT_LOWER_PLACES_COUNT -> {
                SegmentCountAction(item.segmentId, value)
            }

            StepperType.COMPARTMENT_UPPER_PLACES_COUNT -> {
                SegmentIndexAction(item.segmentId, value)
            }

            StepperType.RESERVED_SEATS_LOWER_PLACES_COUNT -> {
                SegmentNumberAction(item.segmentId, value)
            }

            StepperType.RESERVED_SEATS_UPPER_PLACES_COUNT -> {
                SegmentCapacityAction(item.segmentId, value)
            }

            StepperType.SEDENTARY_AISLE_PLACES_COUNT -> {
                SegmentWeightAction(item.segmentId, value)
            }

            StepperType.SEDENTARY_WINDOW_PLACES_COUNT -> {
                SegmentRangeAction(item.segmentId, value)
            }
        }
        dispatcher(action)
    }
}
