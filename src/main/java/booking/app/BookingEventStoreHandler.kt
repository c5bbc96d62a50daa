/*
 * Sends search-variant messages through a MessageSender built on the given BookingEventStore.
 */
package booking.app

import app.messaging2.MessageSender
import search.params.SearchVariantBase

class BookingEventStoreHandler(
    receiver: BookingEventStore,
) : MessageSender<SearchVariantBase>(receiver)
