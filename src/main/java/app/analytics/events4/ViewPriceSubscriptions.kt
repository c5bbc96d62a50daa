/*
 * Declares a parameterless SearchParams event, identified only by its fixed label.
 */
package app.analytics.events4

import app.params.SearchParams

internal class ViewPriceSubscriptions : SearchParams() {
    override val label: String = "view_price_subscriptions"
}
