package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Makes a new BookingLoadNetworkService per get(). Unlike the create factory, it takes no
 * TrackingContext.
 */
public final class PricingFactory implements d_2<BookingLoadNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    /**
     * A provider of AuthProvider. The field name drops the usual suffix.
     */
    private final a_2<AuthProvider> authProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public PricingFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static PricingFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new PricingFactory(apiServicesProvider, bookingStateStoreProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built from values. The order must follow the constructor.
     */
    public static BookingLoadNetworkService providePricing(ApiServices apiServices, BookingStateStore bookingStateStore, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new BookingLoadNetworkService(apiServices, bookingStateStore, authProvider, ioDispatcher);
    }

    @Override
    public BookingLoadNetworkService get() {
        // The four providers are resolved left to right on every call.
        return providePricing(apiServicesProvider.get(), bookingStateStoreProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
