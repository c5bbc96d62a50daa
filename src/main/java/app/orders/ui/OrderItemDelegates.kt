/*
 * Builds a list adapter delegate that draws OrderItem entries from a mixed list of Identifiable
 * items with the item_order layout. Every bind runs three private binders on the same holder and
 * item. The open button passes the item to the supplied callback. The status view gets its text
 * and color from BookingStatusUtils. The order number is formatted into a title string.
 */
package app.orders.ui

import android.widget.TextView
import bookingstatus.BookingStatusUtils
import colors.ColorResolver
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import app.locale2.Identifiable
import orderitems.BookingItem
import orderitems.OrderItem
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.orderslist.ui.R

fun createDelegate(onOrderItemClick: (BookingItem) -> Unit): AdapterDelegate<List<Identifiable<*>>> {
    // The type parameters make this delegate claim only list entries that are OrderItem; other
    // Identifiable entries are left to other delegates.
    return adapterDelegateLayoutContainer<OrderItem, Identifiable<*>>(R.layout.item_order) {
        bind {
            bindClickListener(this, item, onOrderItemClick)
            bindStatus(this, item)
            bindTitle(this, item)
        }
    }
}

private fun bindClickListener(
    holder: AdapterDelegateLayoutContainerViewHolder<OrderItem>,
    item: OrderItem,
    onOrderItemClick: (BookingItem) -> Unit
) {
    // A new listener replaces the previous one on every bind, so a recycled row reports the item
    // it currently shows.
    holder.itemView.requireViewById<TextView>(R.id.open_order_button)
        .setOnClickListener { view -> onOrderItemClick(item) }
}

private fun bindTitle(holder: AdapterDelegateLayoutContainerViewHolder<OrderItem>, item: OrderItem) {
    holder.itemView.requireViewById<TextView>(R.id.order_number).text =
        holder.itemView.context.getString(
            R.string.order_number_title,
            item.orderNumber,
        )
}

private fun bindStatus(holder: AdapterDelegateLayoutContainerViewHolder<OrderItem>, item: OrderItem) {
    val statusTextView = holder.itemView.requireViewById<TextView>(R.id.order_status)
    statusTextView.text = BookingStatusUtils.getStatusText(holder.context, item)
    // The tone depends on more than the status: an expired deadline, the archived category and
    // schedule changes.
    val statusTone = BookingStatusUtils.getStatusTone(
        actionKey = item.status,
        isOrderExpired = item.isExpired,
        isOrderArchived = item.isArchived,
        hasScheduleChanges = item.hasChanges,
    )
    // getStatusTone yields a color resource id, which is resolved against the context before it is
    // applied as the text color.
    holder.context.getColor(statusTone)
        .also(statusTextView::setTextColor)
}
