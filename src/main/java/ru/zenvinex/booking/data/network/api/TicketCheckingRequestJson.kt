/*
 * Holds the ticket check request body: a token plus a version that defaults to 2.0.
 */
package ru.zenvinex.booking.data.network.api

class TicketCheckingRequestJson(
    val token: String,
    val v: String = "2.0"
)
