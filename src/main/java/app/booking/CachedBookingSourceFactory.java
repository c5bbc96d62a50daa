/*
 * Supplies CachedBookingSource instances built from a BookingStateStore and an
 * ItineraryLocalizationMapper. The factory keeps one provider per argument. get() queries both at
 * call time and passes the results to newInstance, which calls the constructor, and create builds
 * the factory from the providers.
 */
package app.booking;

import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CachedBookingSource on every get() over what its providers give.
 */
public final class CachedBookingSourceFactory implements Factory<CachedBookingSource> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends ItineraryLocalizationMapper> bookingLocalizationMapperProvider;

  public CachedBookingSourceFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends ItineraryLocalizationMapper> bookingLocalizationMapperProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.bookingLocalizationMapperProvider = bookingLocalizationMapperProvider;
  }

  @Override
  public CachedBookingSource get() {
    // The store comes first, then the mapper, as the constructor orders them. If a provider
    // throws, no source is built.
    return newInstance(bookingCacheProvider.get(), bookingLocalizationMapperProvider.get());
  }

  public static CachedBookingSourceFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends ItineraryLocalizationMapper> bookingLocalizationMapperProvider) {
    return new CachedBookingSourceFactory(bookingCacheProvider, bookingLocalizationMapperProvider);
  }

  public static CachedBookingSource newInstance(BookingStateStore bookingCache, ItineraryLocalizationMapper bookingLocalizationMapper) {
    return new CachedBookingSource(bookingCache, bookingLocalizationMapper);
  }
}
