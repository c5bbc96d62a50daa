package app.content2

/**
 * The ticket request results popup's texts (flights.order.request.results.popup.json) are the
 * title and text that BookingDataSource.loadStatus hands out as LocaleUpdate.
 */
typealias TicketResultContent = LocaleUpdate
