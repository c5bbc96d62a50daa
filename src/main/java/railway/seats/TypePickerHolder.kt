/*
 * Binds a picker input row whose top padding, enabled state, label and text come from a
 * PopupPickerGarviViaItem. When the picker is enabled, tapping its edit text dispatches an action
 * chosen by the picker type. When it is disabled, the click listener is removed and the compound
 * drawables are tinted with a disabled color. Every branch sets both the tint and the listener, so
 * a recycled holder keeps nothing from its previous item.
 */
package railway.seats

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.common.text.asString
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentInfoAction
import app.seatmap.action2.SegmentOpenedAction
import app.seatmap.action2.SegmentSelectedAction
import app.ui.getDimensionPixelSize2
import garvivia.PopupPickerGarviViaItem
import garvivia.PopupPickerType
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsTypePickerBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class TypePickerHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<PopupPickerGarviViaItem, SeatAction>(root, dispatcher) {

    private val binding by lazy {
        createBinding()
    }

    override fun onBindPayloads(item: PopupPickerGarviViaItem, payloads: List<AdapterPayload>) {
        with(binding.typePickerInput) {
            // Only the top padding varies by type; left, right and bottom are reset to 0 on every
            // bind.
            setPadding(0, getTopPadding(item.type), 0, 0)
            isEnabled = item.isSelectorPopupEnabled
            if (item.isSelectorPopupEnabled) {
                // A null tint list clears any disabled tint left over from an earlier bind of this
                // holder.
                TextViewCompat.setCompoundDrawableTintList(binding.typePickerInput.editText, null)
                // The listener captures the current item's type and segment id, so it is replaced
                // on each bind.
                editText.setOnClickListener {
                    dispatcher.invoke(createPicker(item.type, item.segmentId))
                }
            } else {
                // Tints the picker's compound drawables to show it as disabled.
                val disabledColor = ContextCompat.getColor(itemView.context, ru.zenvinex.railway.ui.R.color.railway_seats_type_picker_disabled)
                TextViewCompat.setCompoundDrawableTintList(
                    binding.typePickerInput.editText,
                    ColorStateList.valueOf(disabledColor)
                )
                // Removing the listener stops a holder that was enabled before from dispatching
                // for a disabled item.
                editText.setOnClickListener(null)
            }
            label = item.title.asString(itemView.context)
            text = item.selectedText.asString(itemView.context)
        }
    }

    private fun createPicker(type: PopupPickerType, segmentId: SegmentId): SeatAction {
        // Both this when and the one in getTopPadding are expressions over PopupPickerType. A new
        // enum value therefore fails to compile until both cover it.
        return when (type) {
            PopupPickerType.ALLOCATION_TYPE_ON_PARAMS_SCREEN_PICKER_POPUP -> SegmentSelectedAction(segmentId)
            PopupPickerType.CARRIAGE_TYPE_PICKER_POPUP -> SegmentOpenedAction(segmentId)
            PopupPickerType.COMPARTMENT_TYPE_PICKER_POPUP -> SegmentInfoAction(segmentId)
        }
    }

    private fun getTopPadding(type: PopupPickerType): Int {
        // The allocation and compartment pickers share the passenger list item spacing; only the
        // carriage picker uses its own margin. The chosen resource is resolved through itemView's
        // context.
        val paddingRes = when (type) {
            PopupPickerType.ALLOCATION_TYPE_ON_PARAMS_SCREEN_PICKER_POPUP -> ru.zenvinex.railway.ui.R.dimen.railway_seats_passengers_list_item_space
            PopupPickerType.CARRIAGE_TYPE_PICKER_POPUP -> ru.zenvinex.railway.ui.R.dimen.railway_seats_type_picker_carriage_space_margin
            PopupPickerType.COMPARTMENT_TYPE_PICKER_POPUP -> ru.zenvinex.railway.ui.R.dimen.railway_seats_passengers_list_item_space
        }
        return itemView.context.getDimensionPixelSize2(paddingRes)
    }

    private fun createBinding() = ItemRailwaySeatsTypePickerBinding.bind(itemView)
}
