package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Makes a new CancelPayForBookingNetworkService per get(). Dependencies are resolved then, not
 * when this factory is made.
 */
public final class TicketFactory implements d_2<CancelPayForBookingNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public TicketFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static TicketFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new TicketFactory(apiServicesProvider, bookingStateStoreProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built from values without providers. Argument order matches
     * the constructor.
     */
    public static CancelPayForBookingNetworkService provideTicket(ApiServices apiServices, BookingStateStore bookingStateStore, IoDispatcher ioDispatcher) {
        return new CancelPayForBookingNetworkService(apiServices, bookingStateStore, ioDispatcher);
    }

    @Override
    public CancelPayForBookingNetworkService get() {
        // Resolved left to right: API services, then state store, then dispatcher.
        return provideTicket(apiServicesProvider.get(), bookingStateStoreProvider.get(), ioDispatcherProvider.get());
    }
}
