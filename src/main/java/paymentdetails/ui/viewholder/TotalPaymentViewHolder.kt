/*
 * Fills the total row from the item's price info state: its title and the sum's price text, each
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
 * The total row of the payment details: its title and the sum.
 */
class TotalPaymentViewHolder(root: View) : DelegateViewHolder<SummaryItem.TotalPayment, Nothing>(root) {

    private val title: TextView = root.findViewById(R.id.title)
    private val price: TextView = root.findViewById(R.id.price)

    /**
     * Payloads are not read, so any bind rewrites both texts in full.
     */
    override fun onBindPayloads(item: SummaryItem.TotalPayment, payloads: List<AdapterPayload>) {
        title.text = item.priceInfoState.titleText.asString(itemView.context)
        price.text = item.priceInfoState.priceText.asString(itemView.context)
    }
}
