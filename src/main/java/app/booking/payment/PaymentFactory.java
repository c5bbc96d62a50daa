/*
 * Produces PaymentSessionManager objects from a BookingStateStore, a BookingEventStoreHandler and
 * a ResponseStatus. Its static builder is named createPayment rather than newInstance, but it
 * plays the same role: get() resolves the three providers and passes them through it to the
 * manager's constructor.
 */
package app.booking.payment;

import dagger.internal.Factory;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import ru.zenvinex.payment.data.network.ResponseStatus;
import javax.inject.Provider;

public final class PaymentFactory implements Factory<PaymentSessionManager> {

    private final Provider<BookingStateStore> bookingStateStore;
    private final Provider<BookingEventStoreHandler> bookingEventStoreHandler;
    private final Provider<ResponseStatus> responseStatus;

    public PaymentFactory(Provider<BookingStateStore> bookingStateStore, Provider<BookingEventStoreHandler> bookingEventStoreHandler, Provider<ResponseStatus> responseStatus) {
        this.bookingStateStore = bookingStateStore;
        this.bookingEventStoreHandler = bookingEventStoreHandler;
        this.responseStatus = responseStatus;
    }

    public static PaymentFactory create(Provider<BookingStateStore> bookingStateStore, Provider<BookingEventStoreHandler> bookingEventStoreHandler, Provider<ResponseStatus> responseStatus) {
        return new PaymentFactory(bookingStateStore, bookingEventStoreHandler, responseStatus);
    }

    /**
     * Callers outside Dagger can use this with instances they already hold. It adds no checks, so
     * whatever is passed, including null, goes straight to the constructor.
     */
    public static PaymentSessionManager createPayment(BookingStateStore bookingStateStore, BookingEventStoreHandler bookingEventStoreHandler, ResponseStatus responseStatus) {
        return new PaymentSessionManager(bookingStateStore, bookingEventStoreHandler, responseStatus);
    }

    @Override
    public PaymentSessionManager get() {
        return createPayment(bookingStateStore.get(), bookingEventStoreHandler.get(), responseStatus.get());
    }
}
