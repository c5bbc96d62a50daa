/*
 * Wraps the ticket list, read from the JSON key tickets, in an ApiResponse.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

import app.response.ApiResponse

class TicketsJsonResponse(
    @SerializedName("tickets")
    val tickets: List<TicketJson>
) : ApiResponse()
