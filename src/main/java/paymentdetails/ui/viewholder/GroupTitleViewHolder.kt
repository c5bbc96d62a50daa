/*
 * Puts a payment details group's name, resolved as text with the row's context, into the row's
 * title view.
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
 * The title of a group of payment details rows.
 */
class GroupTitleViewHolder(root: View) : DelegateViewHolder<SummaryItem.GroupTitle, Nothing>(root) {

    private val title: TextView = root.findViewById(R.id.title)

    /**
     * Payloads are not read, so every bind, full or partial, sets the title again.
     */
    override fun onBindPayloads(item: SummaryItem.GroupTitle, payloads: List<AdapterPayload>) {
        title.text = item.name.asString(itemView.context)
    }
}
