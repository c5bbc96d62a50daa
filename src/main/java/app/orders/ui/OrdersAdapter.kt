/*
 * Shows an orders tab through one adapter that passes each row to the delegate whose declared item
 * class matches it. The click callbacks are captured when each delegate is built, so they stay the
 * same for the adapter's whole life. Rows change only through update, which replaces the full
 * list.
 */
package app.orders.ui

import airline.api.AirlinesRepo
import android.widget.TextView
import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemAdapter
import bookingstatus.BookingStatusUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import orderitems.BookingItem
import orderitems.ExternalOrderItem
import ordermodel.OrderChangesBanner
import ordermodel.OrderChangesItem
import ru.zenvinex.orderslist.ui.R

/**
 * The rows of an orders tab: the orders ([createDelegate] for orders opened in the app, the same
 * row for those opened on the website), the prompt to turn on notifications about order changes
 * and the banner about changed orders. [onSubscribeClicked] answers the prompt.
 */
class OrdersAdapter(
    val airlinesRepo: AirlinesRepo,
    onItemClicked: (BookingItem) -> Unit,
    onSubscribeClicked: () -> Unit = {},
) : DelegatingItemAdapter<Identifiable<*>>(
    createDelegate(onItemClicked),
    externalOrderDelegate(onItemClicked),
    changesPromptDelegate(onSubscribeClicked),
    changesBannerDelegate(),
) {

    // The whole list goes to the base adapter, so callers pass every row, prompt and banner
    // included, not just the rows that changed.
    fun update(items: List<Identifiable<*>>) = setItems(items)
}

/**
 * Rows for ExternalOrderItem use item_order and bind only the order number and the status.
 */
private fun externalOrderDelegate(onItemClicked: (BookingItem) -> Unit): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<ExternalOrderItem, Identifiable<*>>(R.layout.item_order) {
        // The listener is set once per view holder, outside bind, and reads item only on a tap, so
        // a recycled row reports the order it shows at that moment.
        itemView.requireViewById<TextView>(R.id.open_order_button).setOnClickListener { onItemClicked(item) }
        bind {
            itemView.requireViewById<TextView>(R.id.order_number).text =
                context.getString(R.string.order_number_title, item.orderNumber)
            // The status text comes from BookingStatusUtils for this item.
            itemView.requireViewById<TextView>(R.id.order_status).text = BookingStatusUtils.getStatusText(context, item)
        }
    }

private fun changesPromptDelegate(onSubscribeClicked: () -> Unit): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<OrderChangesItem, Identifiable<*>>(R.layout.item_order_changes_prompt) {
        // The button is looked up once per holder and reused on every bind.
        val button = itemView.requireViewById<TextView>(R.id.order_changes_subscribe_button)
        button.setOnClickListener { onSubscribeClicked() }
        // Runs on each rebind, so the button follows the item: once notifications are on it is
        // disabled and gives no more clicks.
        bind { button.isEnabled = !item.isNotificationEnabled }
    }

/**
 * The banner has nothing to bind, so its block is empty.
 */
private fun changesBannerDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<OrderChangesBanner, Identifiable<*>>(R.layout.item_order_changes_banner) {}
