/*
 * Builds a VerifyPromocodeNetworkService from the ApiServices, the BookingStateStore, a
 * BookingEventStoreHandler and an IoDispatcher. get() resolves the four providers in that order
 * and passes them to provideItinerary. provideItinerary calls the constructor, so every get()
 * yields a new service.
 */
package booking.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.dispatchers.IoDispatcher;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import ru.zenvinex.booking.data.network.api.ApiServices;

/**
 * Differs from BookingFactory and OrderFactory only by the BookingEventStoreHandler, which comes
 * third, before the dispatcher.
 */
public final class ItineraryFactory implements Factory<VerifyPromocodeNetworkService> {
    private final Provider<ApiServices> apiServicesProvider;
    private final Provider<BookingStateStore> bookingStateStoreProvider;
    private final Provider<BookingEventStoreHandler> eventStoreHandlerProvider;
    private final Provider<IoDispatcher> ioDispatcherProvider;

    public ItineraryFactory(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<BookingEventStoreHandler> eventStoreHandlerProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.bookingStateStoreProvider = bookingStateStoreProvider;
        this.eventStoreHandlerProvider = eventStoreHandlerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static ItineraryFactory create(Provider<ApiServices> apiServicesProvider, Provider<BookingStateStore> bookingStateStoreProvider, Provider<BookingEventStoreHandler> eventStoreHandlerProvider, Provider<IoDispatcher> ioDispatcherProvider) {
        return new ItineraryFactory(apiServicesProvider, bookingStateStoreProvider, eventStoreHandlerProvider, ioDispatcherProvider);
    }

    /**
     * Static, so the service can be built from ready values. The constructor order is API
     * services, state store, handler, dispatcher.
     */
    public static VerifyPromocodeNetworkService provideItinerary(ApiServices apiServices, BookingStateStore bookingStateStore, BookingEventStoreHandler eventStoreHandler, IoDispatcher ioDispatcher) {
        return new VerifyPromocodeNetworkService(apiServices, bookingStateStore, eventStoreHandler, ioDispatcher);
    }

    @Override
    public VerifyPromocodeNetworkService get() {
        // Because arguments are evaluated left to right, the handler provider is read after the
        // state store and before the dispatcher.
        return provideItinerary(apiServicesProvider.get(), bookingStateStoreProvider.get(), eventStoreHandlerProvider.get(), ioDispatcherProvider.get());
    }
}
