/*
 * Shows a line of text in the seat-selection list that lets the user switch a segment's pending
 * allocation type. onBindPayloads picks a label for the type that is not currently selected. When
 * that type is switchable, buildSwitcherText finds the label inside the longer switcher string and
 * turns that range into a link. Tapping the link sends a PendingAllocationSegment through the
 * dispatcher. Otherwise only the label is shown, as plain text passed through decapitalize.
 */
package railway.seats

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.railway.genderpicker.ColorRes
import app.resources.StringRes
import app.railway.seats2.AllocationTypeSwitcherItem
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.seatmap.action2.PendingAllocationSegment
import app.seatmap.action2.SeatAction
import app.segment.PendingAllocationType
import app.spans.CallbackClickableSpan
import ru.zenvinex.core.main.utils.decapitalize
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsAllocationTypeSwitcherBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class AllocationTypeViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<AllocationTypeSwitcherItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    /**
     * Bound lazily on first access, so the generated binding is only looked up once itemView
     * exists, and it is then reused across rebinds.
     */
    private val binding by lazy { ItemRailwaySeatsAllocationTypeSwitcherBinding.bind(itemView) }

    // Makes the selected type's label inside the switcher text clickable.
    private fun buildSwitcherText(
        selectedStringId: Int,
        item: AllocationTypeSwitcherItem
    ): SpannableString {
        // Both strings are lowercased only for the search, while the span goes on the
        // original-case text; for example, a label found at index 10 with length 6 gives the range
        // 10 to 16.
        val selectedString = itemView.context.getString(selectedStringId).lowercase()
        val fullString = itemView.context.getString(StringRes.allocationSwitcher)
        val startIndex = fullString.lowercase().indexOf(selectedString)
        val endIndex = startIndex + selectedString.length
        return SpannableString(fullString).apply {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does not
            // join the clickable part.
            setSpan(
                CallbackClickableSpan(resolveColor(ColorRes.link)) {
                    // The tap dispatches the not-selected type together with this row's segment
                    // id, asking to move the segment over to that other type.
                    dispatcher(
                        PendingAllocationSegment(item.notSelectedAllocationType, item.segmentId)
                    )
                },
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onBindPayloads(item: AllocationTypeSwitcherItem, payloads: List<AdapterPayload>) {
        val textView = binding.switcherText
        // OnMap rows get the manual label and ByParams rows get the automatic label.
        val labelId = when (item.notSelectedAllocationType) {
            is PendingAllocationType.OnMap -> StringRes.allocationManual
            is PendingAllocationType.ByParams -> StringRes.allocationAutomatic
        }
        if (item.notSelectedAllocationType.isSwitchable) {
            val spannable = buildSwitcherText(labelId, item)
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // so the link would not react.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            textView.apply { setText(itemView.context.getString(labelId).decapitalize()) }
        }
    }
}
