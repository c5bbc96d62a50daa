/*
 * Builds a PayForBookingNetworkService from six inputs: the ApiServices, the BookingStateStore, a
 * BookingCheckingUrlBuilder, a TrackingContext, an AuthProvider and an IoDispatcher. get()
 * resolves them left to right and hands them to provideReservation. provideReservation calls the
 * constructor, so every get() makes a new service.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import app.tracking.AuthProvider;
import app.tracking.TrackingContext;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;
import ru.zenvinex.booking.data.network.api.BookingCheckingUrlBuilder;

/**
 * The widest of these booking factories: the PassengerFactory inputs plus the
 * BookingCheckingUrlBuilder, which comes third.
 */
public final class ReservationFactory implements Factory<PayForBookingNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    /**
     * urlBuilderProvider supplies the BookingCheckingUrlBuilder from the network API package.
     */
    private final Provider<BookingCheckingUrlBuilder> urlBuilderProvider;
    private final Provider<TrackingContext> trackingContextProvider;
    private final Provider<AuthProvider> authProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public ReservationFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<BookingCheckingUrlBuilder> urlBuilderProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.urlBuilderProvider = urlBuilderProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.authProvider = authProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static ReservationFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<BookingCheckingUrlBuilder> urlBuilderProvider, Provider<TrackingContext> trackingContextProvider, Provider<AuthProvider> authProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new ReservationFactory(apiServicesProvider, bookingStateStoreProvider, urlBuilderProvider, trackingContextProvider, authProvider, ioDispatcherProvider);
    }

    /**
     * All six parameter types differ, so if this order drifts from the constructor's, the code
     * fails to compile rather than passing a wrong value.
     */
    public static PayForBookingNetworkService provideReservation(ApiServices apiServices, BookingStateStore bookingStateStore, BookingCheckingUrlBuilder urlBuilder, TrackingContext trackingContext, AuthProvider authProvider, IoDispatcher ioDispatcher) {
        return new PayForBookingNetworkService(apiServices, bookingStateStore, urlBuilder, trackingContext, authProvider, ioDispatcher);
    }

    @Override
    public PayForBookingNetworkService get() {
        // Providers are read one by one before the constructor runs; if one throws, the providers
        // to its right are not read.
        return provideReservation(apiServicesProvider.get(), bookingStateStoreProvider.get(), urlBuilderProvider.get(), trackingContextProvider.get(), authProvider.get(), ioDispatcherProvider.get());
    }
}
