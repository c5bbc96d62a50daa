package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Makes a new FaresSearchNetworkService on every get(). Its three dependencies are fetched at call
 * time.
 */
public final class OrderFactory implements d_2<FaresSearchNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public OrderFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static OrderFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new OrderFactory(apiServicesProvider, bookingStateStoreProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built directly from values. The order follows the constructor.
     */
    public static FaresSearchNetworkService provideOrder(ApiServices apiServices, BookingStateStore bookingStateStore, IoDispatcher ioDispatcher) {
        return new FaresSearchNetworkService(apiServices, bookingStateStore, ioDispatcher);
    }

    @Override
    public FaresSearchNetworkService get() {
        // Left-to-right resolution. A throwing provider stops the build before construction.
        return provideOrder(apiServicesProvider.get(), bookingStateStoreProvider.get(), ioDispatcherProvider.get());
    }
}
