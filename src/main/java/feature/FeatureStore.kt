package feature

import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ticketform.TicketForm

/**
 * The part of a feature component (app.tabs.di.Feature) that holds the feature's state: for the
 * support requests of an order, it files a filled form.
 */
interface FeatureStore {

    /** Files the form as a help-center request of the order. */
    fun createTicket(order: BookingGetResponse, form: TicketForm): Completable
}
