/*
 * Dagger factory for ItineraryStateHolder: get pulls a booking state store, an itinerary mapper
 * and an event store handler from its providers and passes them to construct, which calls the
 * constructor.
 */
package app.di.search;

import dagger.internal.Factory;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import javax.inject.Provider;

public final class CompositeFactory implements Factory<ItineraryStateHolder> {
    private final Provider<BookingStateStore> fxProvider;
    private final Provider<ItineraryMapper> nodeProvider;
    private final Provider<BookingEventStoreHandler> helperProvider;

    public CompositeFactory(Provider<BookingStateStore> fxProvider, Provider<ItineraryMapper> nodeProvider,
                            Provider<BookingEventStoreHandler> helperProvider) {
        this.fxProvider = fxProvider;
        this.nodeProvider = nodeProvider;
        this.helperProvider = helperProvider;
    }

    public static CompositeFactory create(Provider<BookingStateStore> fxProvider,
                                          Provider<ItineraryMapper> nodeProvider,
                                          Provider<BookingEventStoreHandler> helperProvider) {
        return new CompositeFactory(fxProvider, nodeProvider, helperProvider);
    }

    /**
     * Static, so a holder can be assembled from instances already in hand; the arguments go to the
     * constructor in order, unchecked.
     */
    public static ItineraryStateHolder construct(BookingStateStore fx, ItineraryMapper node,
                                                 BookingEventStoreHandler helper) {
        return new ItineraryStateHolder(fx, node, helper);
    }

    @Override
    public ItineraryStateHolder get() {
        // Unscoped: each get fetches all three dependencies again and returns a new holder.
        return construct(fxProvider.get(), nodeProvider.get(), helperProvider.get());
    }
}
