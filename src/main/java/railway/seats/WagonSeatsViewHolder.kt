/*
 * Binds the carriage picker row. A nested RecyclerView is wired to its own adapter once, at
 * construction. Each bind hands the adapter the item's carriages and sets or clears the
 * description text beside them.
 */
package railway.seats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.text.asString
import app.railway.genderpicker.R
import app.railway.seats.RailwaySeatsWagonViewHolder
import app.railway.seats2.CarriagePickerRailwaySeatsItem
import app.seatmap.action2.SeatAction
import carriage.CarriageAdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate

/**
 * The carriage picker row: the segment's carriages side by side, each bound by
 * RailwaySeatsWagonViewHolder, which dispatches the tapped carriage through the shared handler.
 */
class WagonSeatsViewHolder(root: View, dispatcher: (SeatAction) -> Unit) :
    DelegateViewHolder<CarriagePickerRailwaySeatsItem, SeatAction>(root, dispatcher) {

    /**
     * Created once per holder and reused across binds; its delegate gets this holder's dispatcher,
     * so a tap on a carriage in the nested list reaches the same handler as the outer list.
     */
    private val adapter = AsyncDelegationAdapter(
        LayoutDelegate<SeatAction, CarriageAdapterItem, RailwaySeatsWagonViewHolder>(
            R.layout.item_railway_seats_wagon,
            CarriageAdapterItem::class.java,
            ::RailwaySeatsWagonViewHolder,
            dispatcher
        )
    )

    init {
        itemView.findViewById<RecyclerView>(R.id.carriages).adapter = adapter
    }

    override fun onBindPayloads(item: CarriagePickerRailwaySeatsItem, payloads: List<AdapterPayload>) {
        adapter.setItems(item.carriageItems)
        // A null description sets null text, which clears whatever a recycled holder showed for
        // its previous item.
        itemView.findViewById<TextView>(R.id.carriagesDescription).text =
            item.differentArrivalTimeDescription?.asString(itemView.context)
    }
}
