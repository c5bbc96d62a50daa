/*
 * Shows the counts of upper and lower seats on one line. Each count goes through its own plural
 * resource, and the two resolved strings are joined with no separator.
 */
package railway.seats

import android.view.View
import app.common.text.asString
import app.railway.genderpicker.PluralsRes
import app.seatmap.action2.SeatAction
import text.StringResource
import text.UiText
import railway.seats.items.UpperAndLowerSeatsNumberItem
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsNumberBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatNumberViewHolder(root: View) : DelegateViewHolder<UpperAndLowerSeatsNumberItem, SeatAction>(root) {

    private var item: UpperAndLowerSeatsNumberItem? = null
    private val binding by lazy { ItemRailwaySeatsNumberBinding.bind(itemView) }

    override fun onBindPayloads(item: UpperAndLowerSeatsNumberItem, payloads: List<AdapterPayload>) {
        this.item = item

        with(binding) {
            // The count both chooses the plural form and fills the format argument, so 1 and 3
            // resolve to different wordings of the same resource.
            val upperTitle = UiText.plural(
                PluralsRes.upperSeats, item.upperSeats,
                StringResource.fromInt(item.upperSeats)
            )
            val lowerTitle = UiText.plural(
                PluralsRes.lowerSeats,
                item.lowerSeats,
                StringResource.fromInt(item.lowerSeats)
            )
            // The two parts are joined directly, so any space or punctuation between them has to
            // come from the plural strings themselves.
            seatsNumber.setText(upperTitle.asString(itemView.context) + lowerTitle.asString(itemView.context))
        }
    }
}
