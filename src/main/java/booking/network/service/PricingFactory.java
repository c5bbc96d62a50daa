/*
 * Builds a BookingLoadNetworkService from the ApiServices, the BookingStateStore, an AuthProvider
 * and an IoDispatcher. get() reads the four providers in that order and constructs a new service
 * through providePricing each time.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Takes an AuthProvider but no TrackingContext, unlike PassengerFactory and SearchResultsFactory.
 */
public final class PricingFactory implements Factory<BookingLoadNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<AuthProvider> authProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public PricingFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static PricingFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new PricingFactory(apiServicesProvider, bookingStateStoreProvider, authProvider, ioDispatcherProvider);
    }

    public static BookingLoadNetworkService providePricing(ApiServices apiServices, BookingStateStore bookingStateStore, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new BookingLoadNetworkService(apiServices, bookingStateStore, authProvider, ioDispatcher);
    }

    @Override
    public BookingLoadNetworkService get() {
        // Nothing is cached. Whether repeated services share their inputs depends only on the
        // providers given to the constructor.
        return providePricing(apiServicesProvider.get(), bookingStateStoreProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
