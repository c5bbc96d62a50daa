/*
 * Rebuilds the contact details from the cached booking on each refresh and keeps them in an atomic
 * reference that getSeatMap reads. When the booking carries contact details, the phone and email
 * are wrapped and a ContactDetailsRestored event is queued; otherwise the state becomes null.
 * Queued events are sent only after the update finishes.
 */
package app.booking.contacts

import app.checkout.SeatMapHolder
import app.model.PhoneNumber
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import contact.ContactDetails
import contact.ContactDetailsRestored
import email.validation.ValidatedEmail
import ru.zenvinex.booking.data.network.model.contact_details.WithContactDetailsJson
import search.params.SearchVariantBase
import java.util.concurrent.atomic.AtomicReference

class ContactsStateHolder(
    private val bookingCache: BookingStateStore,
    private val eventSender: BookingEventStoreHandler,
) : SeatMapHolder() {

    private val state = AtomicReference<ContactDetails?>()
    override fun getSeatMap(): ContactDetails? = state.get()

    override fun onRefreshSeatMap() {
        var events: List<SearchVariantBase> = emptyList()

        // updateAndGet may run this lambda more than once, so events is assigned rather than
        // appended, and a retry cannot queue the event twice.
        state.updateAndGet { oldState ->
            val booking = bookingCache.requireBooking()

            if (booking is WithContactDetailsJson) {
                events = listOf(ContactDetailsRestored)

                ContactDetails(
                    phoneNumber = PhoneNumber.of(booking.details.phoneNumber),
                    emailAddress = ValidatedEmail.create(booking.details.email),
                )
            } else {
                null
            }
        }

        eventSender.sendAll(events)
    }
}
