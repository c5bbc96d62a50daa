package booking.app

import app.messaging2.MessageReceiver
import search.params.SearchVariantBase

/**
 * Receives SearchVariantBase messages; BookingEventStoreHandler is the sender bound to it.
 */
class BookingEventStore : MessageReceiver<SearchVariantBase>()
