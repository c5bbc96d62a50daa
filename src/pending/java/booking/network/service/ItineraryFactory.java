package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Makes a new VerifyPromocodeNetworkService per get(). It is the only factory here that also needs
 * a BookingEventStoreHandler.
 */
public final class ItineraryFactory implements d_2<VerifyPromocodeNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    private final a_2<BookingEventStoreHandler> eventStoreHandlerProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public ItineraryFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<BookingEventStoreHandler> eventStoreHandlerProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.eventStoreHandlerProvider = eventStoreHandlerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static ItineraryFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<BookingEventStoreHandler> eventStoreHandlerProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new ItineraryFactory(apiServicesProvider, bookingStateStoreProvider, eventStoreHandlerProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built from values without providers. The order follows the
     * constructor.
     */
    public static VerifyPromocodeNetworkService provideItinerary(ApiServices apiServices, BookingStateStore bookingStateStore, BookingEventStoreHandler eventStoreHandler, IoDispatcher ioDispatcher) {
        return new VerifyPromocodeNetworkService(apiServices, bookingStateStore, eventStoreHandler, ioDispatcher);
    }

    @Override
    public VerifyPromocodeNetworkService get() {
        // The four providers are resolved left to right each time. The event store handler is
        // fetched after the state store.
        return provideItinerary(apiServicesProvider.get(), bookingStateStoreProvider.get(), eventStoreHandlerProvider.get(), ioDispatcherProvider.get());
    }
}
