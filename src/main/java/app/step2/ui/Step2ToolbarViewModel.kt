/*
 * Drives the step-two toolbar: it exposes the order number as the title, refreshes it when a
 * seats-reserved booking event arrives, and passes the order number to the launcher, signalling
 * success through a one-shot event.
 */
package app.step2.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.state.SeatsReserved
import app.checkout.ExtraServicesHolder
import app.dialog2.OrderLinkLauncher
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import booking.app.BookingEventStore
import kotlinx.coroutines.rx3.rxObservable
import search.params.SearchVariantBase as BookingEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class Step2ToolbarViewModel(
    private val bookingRepository: ExtraServicesHolder,
    private val clipboard: OrderLinkLauncher,
    private val errorLogger: ExceptionLogger,
    bookingEventReceiver: BookingEventStore,
) : BaseViewModel() {

    /**
     * Starts from the current order number, or null when no extras are loaded yet.
     */
    private val _title: MutableLiveData<String?> =
        MutableLiveData<String?>(
            bookingRepository.extras?.orderNumber,
        )
    val title: LiveData<String?> = _title

    private val _copyEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val copyEvent: SingleLiveEvent<Unit> = _copyEvent

    init {
        // Bridges the booking event flow into Rx so the title refreshes on reservation
        val subscription = rxObservable<BookingEvent> {
            bookingEventReceiver.flow.collect { send(it) }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(errorLogger::logException)
            .retry()
            .subscribe(::handlerEvents)
        add(subscription)
    }

    fun copyBookingId() {
        val orderNumber = bookingRepository.extras?.orderNumber
        // Nothing happens for a null or empty order number, so copyEvent does not fire.
        if (!orderNumber.isNullOrEmpty()) {
            clipboard.openOrderDetails(orderNumber = orderNumber, onSuccess = ::notifyCopied)
        }
    }

    private fun notifyCopied() {
        _copyEvent.setValue(Unit)
    }

    private fun handlerEvents(event: BookingEvent) {
        when (event) {
            // Re-reads the order number from extras rather than from the event; all other event
            // types are ignored.
            SeatsReserved -> _title.setValue(bookingRepository.extras?.orderNumber)
        }
    }
}
