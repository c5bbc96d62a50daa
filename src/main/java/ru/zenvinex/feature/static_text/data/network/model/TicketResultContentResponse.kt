package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a ticket request results popup (flights.order.request.results.popup.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class TicketResultContentResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
)
