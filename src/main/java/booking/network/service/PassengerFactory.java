/*
 * Builds a ReserveSeatsNetworkService from the ApiServices, the BookingStateStore, a
 * TrackingContext, an AuthProvider and an IoDispatcher. get() resolves the five providers left to
 * right and passes the values to providePassenger. providePassenger calls the constructor, so each
 * get() returns a new service.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import app.tracking.TrackingContext;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Takes the same five inputs, in the same order, as SearchResultsFactory; only the service type it
 * builds differs.
 */
public final class PassengerFactory implements Factory<ReserveSeatsNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<TrackingContext> trackingContextProvider;
    /**
     * Calling get() on this field yields an app.tracking.AuthProvider, which is passed to the
     * service unchanged.
     */
    private final Provider<AuthProvider> authProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public PassengerFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static PassengerFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new PassengerFactory(apiServicesProvider, bookingStateStoreProvider, trackingContextProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * Static builder for callers that already hold the five values. It adds no null check, since a
     * constructor never returns null.
     */
    public static ReserveSeatsNetworkService providePassenger(ApiServices apiServices, BookingStateStore bookingStateStore, TrackingContext trackingContext, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new ReserveSeatsNetworkService(apiServices, bookingStateStore, trackingContext, authProvider, ioDispatcher);
    }

    @Override
    public ReserveSeatsNetworkService get() {
        return providePassenger(apiServicesProvider.get(), bookingStateStoreProvider.get(), trackingContextProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
