/*
 * Fills an add-on row from the item's price info state: its title text and its price text, each
 * resolved with the row's context.
 */
package paymentdetails.ui.viewholder

import android.view.View
import android.widget.TextView
import app.common.text.asString
import app.ids.R
import app.payment.details.SummaryItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

/**
 * One add-on's row of the payment details: its title and its price.
 */
class PriceDetailsViewHolder(root: View) : DelegateViewHolder<SummaryItem.PriceDetails, Nothing>(root) {

    /**
     * Both views are found once, when the holder is made, so binding only sets text.
     */
    private val title: TextView = root.findViewById(R.id.title)
    private val price: TextView = root.findViewById(R.id.price)

    override fun onBindPayloads(item: SummaryItem.PriceDetails, payloads: List<AdapterPayload>) {
        title.text = item.priceInfoState.titleText.asString(itemView.context)
        price.text = item.priceInfoState.priceText.asString(itemView.context)
    }
}
