/*
 * Builds a FaresSearchNetworkService from the ApiServices, the BookingStateStore and an
 * IoDispatcher. get() reads each provider once per call and constructs a new service through
 * provideOrder.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Takes the same three inputs, in the same order, as BookingFactory and TicketFactory; only the
 * service type it builds differs.
 */
public final class OrderFactory implements Factory<FaresSearchNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public OrderFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static OrderFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new OrderFactory(apiServicesProvider, bookingStateStoreProvider, ioDispatcherProvider);
    }

    public static FaresSearchNetworkService provideOrder(ApiServices apiServices, BookingStateStore bookingStateStore, IoDispatcher ioDispatcher) {
        return new FaresSearchNetworkService(apiServices, bookingStateStore, ioDispatcher);
    }

    @Override
    public FaresSearchNetworkService get() {
        // No instance is kept, so two get() calls give two services. They may still share one
        // state store if that provider caches.
        return provideOrder(apiServicesProvider.get(), bookingStateStoreProvider.get(), ioDispatcherProvider.get());
    }
}
