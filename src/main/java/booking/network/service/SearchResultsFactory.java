/*
 * Builds a BookingCreateNetworkService from the ApiServices, the BookingStateStore, a
 * TrackingContext, an AuthProvider and an IoDispatcher. get() pulls the five values from their
 * providers in that order and passes them to provideSearchResults. provideSearchResults calls the
 * constructor, so each call gives a new service.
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
 * Despite the class name, it builds a BookingCreateNetworkService, and its inputs match
 * PassengerFactory's.
 */
public final class SearchResultsFactory implements Factory<BookingCreateNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<TrackingContext> trackingContextProvider;
    private final Provider<AuthProvider> authProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public SearchResultsFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static SearchResultsFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new SearchResultsFactory(apiServicesProvider, bookingStateStoreProvider, trackingContextProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * Static path for callers holding ready values. It skips the providers and adds no null check,
     * since a constructor cannot return null.
     */
    public static BookingCreateNetworkService provideSearchResults(ApiServices apiServices, BookingStateStore bookingStateStore, TrackingContext trackingContext, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new BookingCreateNetworkService(apiServices, bookingStateStore, trackingContext, authProvider, ioDispatcher);
    }

    @Override
    public BookingCreateNetworkService get() {
        // Every get() reads all five providers again. Whether services share a state store or
        // dispatcher depends on those providers.
        return provideSearchResults(apiServicesProvider.get(), bookingStateStoreProvider.get(), trackingContextProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
