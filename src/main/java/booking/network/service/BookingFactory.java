/*
 * Builds a BookingCheckingNetworkService from the ApiServices, the BookingStateStore and an
 * IoDispatcher. get() reads the three providers in that order and calls the constructor through
 * provideBooking, so each call gives a new service; nothing here caches.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Holds providers rather than values, so creating the factory does not pull the API services,
 * state store or dispatcher.
 */
public final class BookingFactory implements Factory<BookingCheckingNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public BookingFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static BookingFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new BookingFactory(apiServicesProvider, bookingStateStoreProvider, ioDispatcherProvider);
    }

    /**
     * Only a constructor call, which cannot return null, so no check follows.
     */
    public static BookingCheckingNetworkService provideBooking(ApiServices apiServices, BookingStateStore bookingStateStore, IoDispatcher ioDispatcher) {
        return new BookingCheckingNetworkService(apiServices, bookingStateStore, ioDispatcher);
    }

    @Override
    public BookingCheckingNetworkService get() {
        return provideBooking(apiServicesProvider.get(), bookingStateStoreProvider.get(), ioDispatcherProvider.get());
    }
}
