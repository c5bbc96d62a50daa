package booking.app

import app.messaging2.MessageReceiver
import kotlinx.coroutines.flow.SharedFlow
import search.params.SearchVariantBase

/**
 * Receives SearchVariantBase messages; BookingEventStoreHandler is the sender bound to it.
 */
class BookingEventStore : MessageReceiver<SearchVariantBase>() {

    /** The booking's events, under the name their listeners read. */
    val events: SharedFlow<SearchVariantBase>
        get() = flow

    fun events(): SharedFlow<SearchVariantBase> = flow

    fun eventStream(): SharedFlow<SearchVariantBase> = flow
}
