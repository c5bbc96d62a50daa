/*
 * Supplies ItinerarySource instances from three collaborators: the booking state store, a
 * BookingConfiguration.BookingConfigurationProvider and a BookingEventStoreHandler. get() asks
 * each stored provider for its value in that order on every call and passes the values to
 * newInstance, which calls the constructor directly. create builds the factory from the three
 * providers.
 */
package app.booking;

import booking.app.BookingConfiguration;
import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ItinerarySource on every get() over what its providers give.
 */
public final class ItinerarySourceFactory implements Factory<ItinerarySource> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  /**
   * This is a provider of a configuration provider: get() passes the configuration provider
   * itself, not a configuration, to ItinerarySource.
   */
  private final Provider<? extends BookingConfiguration.BookingConfigurationProvider> configProviderProvider;

  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public ItinerarySourceFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingConfiguration.BookingConfigurationProvider> configProviderProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.configProviderProvider = configProviderProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public ItinerarySource get() {
    // Nothing is cached here, so repeated calls see whatever instances the providers return at
    // each call.
    return newInstance(bookingCacheProvider.get(), configProviderProvider.get(), eventSenderProvider.get());
  }

  public static ItinerarySourceFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingConfiguration.BookingConfigurationProvider> configProviderProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new ItinerarySourceFactory(bookingCacheProvider, configProviderProvider, eventSenderProvider);
  }

  public static ItinerarySource newInstance(BookingStateStore bookingCache, BookingConfiguration.BookingConfigurationProvider configProvider, BookingEventStoreHandler eventSender) {
    return new ItinerarySource(bookingCache, configProvider, eventSender);
  }
}
