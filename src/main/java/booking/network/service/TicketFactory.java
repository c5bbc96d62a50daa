/*
 * Builds a CancelPayForBookingNetworkService from the ApiServices, the BookingStateStore and an
 * IoDispatcher. get() reads the three providers in that order and constructs a new service through
 * provideTicket on each call.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * It builds a CancelPayForBookingNetworkService, and its inputs match BookingFactory's and
 * OrderFactory's.
 */
public final class TicketFactory implements Factory<CancelPayForBookingNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public TicketFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static TicketFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new TicketFactory(apiServicesProvider, bookingStateStoreProvider, ioDispatcherProvider);
    }

    public static CancelPayForBookingNetworkService provideTicket(ApiServices apiServices, BookingStateStore bookingStateStore, IoDispatcher ioDispatcher) {
        return new CancelPayForBookingNetworkService(apiServices, bookingStateStore, ioDispatcher);
    }

    @Override
    public CancelPayForBookingNetworkService get() {
        // No result is stored, so callers that need one shared service must cache it themselves.
        return provideTicket(apiServicesProvider.get(), bookingStateStoreProvider.get(), ioDispatcherProvider.get());
    }
}
