/*
 * Contract for turning a query path and a ticket id into a full URL.
 */
package app.util4

interface TicketUrlBuilder {
    fun buildUrl(urlPath: String, ticketId: String): String
}
