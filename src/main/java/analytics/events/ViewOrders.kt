/*
 * Declares the internal "view_orders" event on SearchParams, with no extra parameters.
 */
package analytics.events

import app.params.SearchParams

internal class ViewOrders : SearchParams() {
    override val label: String
        get() = "view_orders"
}
