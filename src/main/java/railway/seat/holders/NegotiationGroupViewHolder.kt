/*
 * Binds one negotiation group row of the seat list. It fills the carriage and compartment
 * descriptions and a caption chosen by the group's multi-seat mode. It also shows an info button
 * that, when visible, sends a TypeRef action carrying that mode to the dispatcher.
 */
package railway.seat.holders

import app.seatmap.action2.SeatAction
import app.seatmap.action2.TypeRef
import android.view.View
import androidx.core.view.isVisible
import app.compartment.MultiSeatMode
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import passenger.adapter.PassengersGroupNegotiationAdapterItem
import railway.R
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengersNegotiationGroupBinding
import app.common.text.asString

internal class NegotiationGroupViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<PassengersGroupNegotiationAdapterItem, SeatAction>(root, dispatcher) {

    /**
     * Bound lazily to the existing item view rather than inflated, so the row's root must be this
     * layout.
     */
    private val negotiationGroupBinding by lazy {
        ItemRailwaySeatsPassengersNegotiationGroupBinding.bind(itemView)
    }

    private fun bindGroup(item: PassengersGroupNegotiationAdapterItem) {
        with(negotiationGroupBinding) {
            carriageDescriptionView.text = item.carriageDescription.asString(itemView.resources)
            compartmentDescriptionView.text = item.compartmentDescription.asString(itemView.resources)

            // There is no else branch, so the when must cover every MultiSeatMode value; a new
            // mode needs its own caption here.
            negotiationTypeView.text = when (item.negotiationType) {
                MultiSeatMode.FOUR_PLACES_AT_ONCE -> itemView.context.getString(R.string.railway_negotiation_four_passengers)
                MultiSeatMode.TWO_PLACES_AT_ONCE -> itemView.context.getString(R.string.railway_negotiation_two_passengers)
            }

            infoButton.isVisible = item.isInfoButtonVisible
            // Holders are reused, so a hidden button has its listener cleared and cannot fire a
            // previous item's action.
            if (item.isInfoButtonVisible) {
                infoButton.setOnClickListener {
                    dispatcher(TypeRef(item.negotiationType))
                }
            } else {
                infoButton.setOnClickListener(null)
            }
        }
    }

    override fun onBindPayloads(
        model: PassengersGroupNegotiationAdapterItem,
        payloads: List<AdapterPayload>
    ) {
        // Payloads are ignored, and every bind redraws the whole row.
        bindGroup(model)
    }
}
