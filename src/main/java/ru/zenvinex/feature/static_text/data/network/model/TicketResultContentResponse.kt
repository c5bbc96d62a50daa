package ru.zenvinex.feature.static_text.data.network.model

/**
 * The content of the static text of a ticket request results popup (flights.order.request.results.popup.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class TicketResultContentResponse
