package app.booking.payment;

import af.d_2;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import ru.zenvinex.payment.data.network.ResponseStatus;
import rh.a_2;

/**
 * Creates a new PaymentSessionManager on every get() from a BookingStateStore, a
 * BookingEventStoreHandler and a ResponseStatus.
 */
public final class PaymentFactory implements d_2<PaymentSessionManager> {

    private final a_2<BookingStateStore> bookingStateStore;
    private final a_2<BookingEventStoreHandler> bookingEventStoreHandler;
    private final a_2<ResponseStatus> responseStatus;

    public PaymentFactory(a_2<BookingStateStore> bookingStateStore, a_2<BookingEventStoreHandler> bookingEventStoreHandler, a_2<ResponseStatus> responseStatus) {
        this.bookingStateStore = bookingStateStore;
        this.bookingEventStoreHandler = bookingEventStoreHandler;
        this.responseStatus = responseStatus;
    }

    public static PaymentFactory create(a_2<BookingStateStore> bookingStateStore, a_2<BookingEventStoreHandler> bookingEventStoreHandler, a_2<ResponseStatus> responseStatus) {
        return new PaymentFactory(bookingStateStore, bookingEventStoreHandler, responseStatus);
    }

    /**
     * Static builder for callers that already hold the three values; each call returns a new
     * PaymentSessionManager.
     */
    public static PaymentSessionManager createPayment(BookingStateStore bookingStateStore, BookingEventStoreHandler bookingEventStoreHandler, ResponseStatus responseStatus) {
        return new PaymentSessionManager(bookingStateStore, bookingEventStoreHandler, responseStatus);
    }

    @Override
    public PaymentSessionManager get() {
        // The three dependencies are fetched at call time, left to right.
        return createPayment(bookingStateStore.get(), bookingEventStoreHandler.get(), responseStatus.get());
    }
}
