/*
 * Adapter that shows RailwayPassengerState items and creates a RailwaySegmentViewHolder for every
 * row, whatever its view type.
 */
package paymentdetails.ui.adapter

import android.view.ViewGroup
import app.payment.details.RailwayPassengerState
import app.ui.delegates.ItemAdapter

class InfoPriceAdapter(items: List<RailwayPassengerState>) : ItemAdapter<RailwayPassengerState>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailwaySegmentViewHolder {
        return RailwaySegmentViewHolder(parent)
    }
}
