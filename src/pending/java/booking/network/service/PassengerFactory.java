package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import app.tracking.TrackingContext;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Makes a new ReserveSeatsNetworkService per get(). It takes the same five dependencies as
 * SearchResultsFactory, in the same order.
 */
public final class PassengerFactory implements d_2<ReserveSeatsNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    private final a_2<TrackingContext> trackingContextProvider;
    /**
     * A provider of AuthProvider. The value is available only through get().
     */
    private final a_2<AuthProvider> authProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public PassengerFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<TrackingContext> trackingContextProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static PassengerFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<TrackingContext> trackingContextProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new PassengerFactory(apiServicesProvider, bookingStateStoreProvider, trackingContextProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built directly from values. Parameter order follows the
     * constructor.
     */
    public static ReserveSeatsNetworkService providePassenger(ApiServices apiServices, BookingStateStore bookingStateStore, TrackingContext trackingContext, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new ReserveSeatsNetworkService(apiServices, bookingStateStore, trackingContext, authProvider, ioDispatcher);
    }

    @Override
    public ReserveSeatsNetworkService get() {
        // Resolved left to right on every call. A provider that throws stops construction.
        return providePassenger(apiServicesProvider.get(), bookingStateStoreProvider.get(), trackingContextProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
