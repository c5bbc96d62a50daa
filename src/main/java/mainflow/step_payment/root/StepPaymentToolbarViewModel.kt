/*
 * Shows the order number from the extras holder as the toolbar title and re-reads it whenever a
 * TicketBooked event comes through the booking event store's flow. The flow is bridged into Rx,
 * filtered, logged on error, resubscribed and handled on the main thread, which writes the title
 * from there. copyBookingId hands a non-empty order number to openOrderDetails and raises
 * copiedEvent once its callback runs.
 */
package mainflow.step_payment.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.ExtraServicesHolder
import app.dialog2.OrderLinkLauncher
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import booking.app.BookingEventStore
import app.booking.state.TicketBooked
import search.params.SearchVariantBase as BookingEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxObservable

class StepPaymentToolbarViewModel(
    private val bookingRepository: ExtraServicesHolder,
    private val clipboard: OrderLinkLauncher,
    private val errorLogger: ExceptionLogger,
    bookingEventReceiver: BookingEventStore
) : BaseViewModel() {

    /**
     * Read once at construction, so the title is null until extras exist or a TicketBooked event
     * arrives.
     */
    private val mutableTitle = MutableLiveData(resolveBookingId())
    val title: LiveData<String?> = mutableTitle
    val copiedEvent = SingleLiveEvent<Unit>()

    init {
        // retry resubscribes after each logged error, so later bookings still refresh the title.
        rxObservable<BookingEvent> { bookingEventReceiver.flow.collect { send(it) } }
            .filter { it is TicketBooked }
            .doOnError { errorLogger.logException(it) }
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handlerEvents(it) }
            .let { add(it) }
    }

    private fun resolveBookingId() = bookingRepository.extras?.orderNumber

    private fun handlerEvents(event: BookingEvent) {
        if (event == TicketBooked) {
            mutableTitle.value = resolveBookingId()
        }
    }

    fun copyBookingId() {
        // A missing order number becomes empty and skips the call, so copiedEvent never fires
        // without an id.
        val id = resolveBookingId().orEmpty()
        if (id.isNotEmpty()) {
            clipboard.openOrderDetails(id) {
                copiedEvent.value = Unit
            }
        }
    }

}
