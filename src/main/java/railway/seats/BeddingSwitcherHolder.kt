/*
 * Binds a list row that shows a bedding toggle switch with its text and checked state, or shows a
 * card instead when the item has no bedding. Flipping the switch sends a SegmentAttachmentAction
 * with the row's segment id and the new checked state to the dispatcher. The view binding is
 * created from itemView on first access.
 */
package railway.seats

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.common.text.asString
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentAttachmentAction
import railway.seats.items.BeddingForByDemandGarviViaItem
import garvivia.BeddingState
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsByDemandBeddingSwitcherBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class BeddingSwitcherHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<BeddingForByDemandGarviViaItem, SeatAction>(root, dispatcher) {

    private val binding by lazy {
        createBinding()
    }

    override fun onBindPayloads(item: BeddingForByDemandGarviViaItem, payloads: List<AdapterPayload>) {
        // The when covers both BeddingState cases, and payloads are ignored, so every bind redraws
        // the row from the item alone.
        when (val state = item.state) {
            is BeddingState.BeddingWithText -> bindSwitcher(item.segmentId, state)
            BeddingState.NoBedding -> showCard()
        }
    }

    private fun bindSwitcher(segmentId: SegmentId, state: BeddingState.BeddingWithText) = with(binding) {
        card.isVisible = false
        switcher.isVisible = true
        switcher.text = state.beddingText.asString(itemView.context)
        // The listener is detached before isChecked is restored from the item, so applying the
        // state does not fire the previous listener, which may hold an old segment id, and send a
        // stray action. It is attached again once the state is set.
        switcher.setOnCheckedChangeListener(null)
        switcher.isChecked = state.isAttached
        switcher.setOnCheckedChangeListener { button, isChecked ->
            onSwitchChanged(segmentId, button, isChecked)
        }
    }

    private fun showCard() = with(binding) {
        card.isVisible = true
        switcher.isVisible = false
    }

    private fun onSwitchChanged(segmentId: SegmentId, button: CompoundButton, isChecked: Boolean) {
        dispatcher(SegmentAttachmentAction(segmentId, isChecked))
    }

    private fun createBinding() = ItemRailwaySeatsByDemandBeddingSwitcherBinding.bind(itemView)
}
