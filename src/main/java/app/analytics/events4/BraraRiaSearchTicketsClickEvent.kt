/*
 * Search-tickets click event carrying the account id and the email, with a null email sent as an
 * empty string.
 */
package app.analytics.events4

import app.params.ReturnParams

class BraraRiaSearchTicketsClickEvent(
    email: String?,
    accountId: String
) : ReturnParams() {

    override val label = "account.price_subscription.search_tickets.click"

    init {
        put("email", email ?: "")
        put("account_id", accountId)
    }
}
