/*
 * Declares a booking session store that is also an ItemSink, and adds an orders stream plus a way
 * to load a booking response.
 */
package cyrovia.flow

import app.ancillary3.AmountConverter as AncillaryItem
import app.locale2.ItemSink
import ralvenex.BookingSessionStore
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.booking.model.BaseTicketResponse

interface BookingInteractor : BookingSessionStore, ItemSink {

    val orders: Observable<List<AncillaryItem>>

    fun loadBooking(response: BaseTicketResponse)

}
