package booking.network.service;

import af.d_2;
import rh.a_2;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import app.tracking.TrackingContext;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;
import ru.zenvinex.booking.data.network.api.BookingCheckingUrlBuilder;

/**
 * Makes a new PayForBookingNetworkService per get(). This is the only factory here that takes a
 * BookingCheckingUrlBuilder.
 */
public final class ReservationFactory implements d_2<PayForBookingNetworkService> {
    private final a_2<ApiServices> apiServicesProvider;
    private final a_2<BookingStateStore> bookingStateStoreProvider;
    /**
     * Yields a BookingCheckingUrlBuilder.
     */
    private final a_2<BookingCheckingUrlBuilder> urlBuilderProvider;
    private final a_2<TrackingContext> trackingContextProvider;
    /**
     * A provider of AuthProvider, not the value itself.
     */
    private final a_2<AuthProvider> authProvider;
    private final a_2<IoDispatcher> ioDispatcherProvider;

    public ReservationFactory(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<BookingCheckingUrlBuilder> urlBuilderProvider, a_2<TrackingContext> trackingContextProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.urlBuilderProvider = urlBuilderProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static ReservationFactory create(a_2<ApiServices> apiServicesProvider, a_2<BookingStateStore> bookingStateStoreProvider, a_2<BookingCheckingUrlBuilder> urlBuilderProvider, a_2<TrackingContext> trackingContextProvider, a_2<AuthProvider> authProvider, a_2<IoDispatcher> ioDispatcherProvider) {
        return new ReservationFactory(apiServicesProvider, bookingStateStoreProvider, urlBuilderProvider, trackingContextProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built from values. All six types differ, so a swapped argument
     * fails to compile.
     */
    public static PayForBookingNetworkService provideReservation(ApiServices apiServices, BookingStateStore bookingStateStore, BookingCheckingUrlBuilder urlBuilder, TrackingContext trackingContext, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new PayForBookingNetworkService(apiServices, bookingStateStore, urlBuilder, trackingContext, authProvider, ioDispatcher);
    }

    @Override
    public PayForBookingNetworkService get() {
        // The six providers are resolved left to right on every call. If one throws, the later
        // ones are skipped and no service is built.
        return provideReservation(apiServicesProvider.get(), bookingStateStoreProvider.get(), urlBuilderProvider.get(), trackingContextProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
