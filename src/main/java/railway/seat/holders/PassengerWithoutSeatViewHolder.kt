/*
 * Renders a passenger card without a seat, adding its own inflated content layout to the card of a
 * container bound to the item view. Each bind sets the card stroke for selection, the under-five
 * age label, the names, the tariff title and description, and the host selector. The select button
 * sends PassengerPickedAction, a card tap sends PassengerAssignedAction, and an editable host name
 * sends SegmentOffset. Each action carries the item's segment and unwrapped passenger index.
 */
package railway.seat.holders

import app.seatmap.action2.PassengerAssignedAction
import app.seatmap.action2.PassengerPickedAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentOffset
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.resources2.ResourceDensity
import app.resources2.createFromView
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import railway.R
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerContainerBinding
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerWithoutSeatBinding
import app.common.text.asString

internal class PassengerWithoutSeatViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<PassengerStandardWithoutPlaceAdapterItem, SeatAction>(root, dispatcher), ResourceDensity by ResourceDensity.createFromView(root) {

    private val containerBinding by lazy { ItemRailwaySeatsPassengerContainerBinding.bind(itemView) }
    private val withoutSeatBinding by lazy { ItemRailwaySeatsPassengerWithoutSeatBinding.inflate(LayoutInflater.from(itemView.context)) }

    init {
        // Sets horizontal padding only, taken from the item margin dimension, with top and bottom
        // forced to zero. It runs in init, so it happens once per holder.
        val padding = itemView.resources.getDimensionPixelSize(R.dimen.railway_seats_item_margin)
        containerBinding.root.setPadding(padding, 0, padding, 0)
        containerBinding.card.addView(withoutSeatBinding.root)
    }

    private fun bindSelection(cardSelected: Boolean) {
        // The stroke is rewritten on every bind, so a recycled card never keeps the previous
        // item's selected colour.
        containerBinding.card.setStrokeColor(
            if (cardSelected) getColor(R.color.railway_passenger_card_stroke_selected) else getColor(R.color.railway_passenger_card_stroke)
        )
    }

    private fun bindAgeLabel(available: Boolean) {
        with(containerBinding) {
            ageLabel.isVisible = available
            // The text is cleared to null when hidden, so no caption lingers on a reused holder.
            ageLabel.text = if (available) itemView.context.getString(R.string.railway_passenger_under_five_years) else null
        }
    }

    private fun bindName(nameAndLastName: String, middleName: String?) {
        with(withoutSeatBinding) {
            passengerName.text = nameAndLastName
            passengerMiddlename.isVisible = middleName.isNotNullOrEmpty()
            passengerMiddlename.text = middleName
        }
    }

    /**
     * Fills the tariff title and description, resolving both text values against the view's
     * context.
     */
    private fun bindTimes(item: PassengerStandardWithoutPlaceAdapterItem) {
        with(withoutSeatBinding) {
            tariffTitleView.text = item.tariffTitle.asString(itemView.context)
            tariffDescriptionView.text = item.tariffDescription.asString(itemView.context)
        }
    }

    private fun bindSeat(item: PassengerStandardWithoutPlaceAdapterItem) {
        with(withoutSeatBinding) {
            hostName.text = item.hostPassengerName
            // The host name is disabled when not editable, and the compound drawable tint below
            // mirrors that state with the enabled or disabled selector colour.
            hostName.isEnabled = item.isHostSelectorEditable

            if (item.isHostSelectorEditable) {
                // Built once per bind and captured by the listener, so a tap reports this item's
                // segment and index.
                val segmentOffset = SegmentOffset(item.segmentId, item.passengerIndex.value)
                val color = ContextCompat.getColor(itemView.context, R.color.railway_host_selector_enabled)
                TextViewCompat.setCompoundDrawableTintList(hostName, ColorStateList.valueOf(color))
                hostName.setOnClickListener { dispatcher(segmentOffset) }
            } else {
                val color = ContextCompat.getColor(itemView.context, R.color.railway_host_selector_disabled)
                TextViewCompat.setCompoundDrawableTintList(hostName, ColorStateList.valueOf(color))
                hostName.setOnClickListener(null)
            }
        }
    }

    /**
     * Both listeners are replaced on every bind rather than cleared, because they apply to every
     * item.
     */
    private fun bindClickListeners(segmentId: SegmentId, passengerIndex: Int) {
        withoutSeatBinding.selectButton.setOnClickListener { dispatcher(PassengerPickedAction(segmentId, passengerIndex)) }
        containerBinding.card.setOnClickListener { dispatcher(PassengerAssignedAction(segmentId, passengerIndex)) }
    }

    override fun onBindPayloads(
        model: PassengerStandardWithoutPlaceAdapterItem,
        payloads: List<AdapterPayload>
    ) {
        // Payloads are ignored, and the whole card is redrawn in this order on each bind.
        model .run {
            bindSelection(isCardSelected)
            bindAgeLabel(isFreeChildTariffAllowed)
            bindName(nameAndLastName, middleName)
            bindTimes(this)
            bindSeat(this)
            bindClickListeners(segmentId, passengerIndex.value)
        }
    }
}
