/*
 * Produces PassengerGroupHolder objects from a BookingStateStore and a PassengerGroupMapper. get()
 * resolves both providers and passes their values to newInstance, which runs the holder's
 * constructor. The factory keeps nothing but the two providers.
 */
package booking.passengers;

import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PassengerGroupHolder on every get() over what its providers give.
 */
public final class PassengerGroupHolderFactory implements Factory<PassengerGroupHolder> {
  /**
   * The wildcard type lets a provider of any BookingStateStore subtype be passed.
   */
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends PassengerGroupMapper> passengerGroupMapperProvider;

  public PassengerGroupHolderFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends PassengerGroupMapper> passengerGroupMapperProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.passengerGroupMapperProvider = passengerGroupMapperProvider;
  }

  /**
   * The store is resolved before the mapper, and both providers are asked again on each call.
   */
  @Override
  public PassengerGroupHolder get() {
    return newInstance(bookingCacheProvider.get(), passengerGroupMapperProvider.get());
  }

  public static PassengerGroupHolderFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends PassengerGroupMapper> passengerGroupMapperProvider) {
    return new PassengerGroupHolderFactory(bookingCacheProvider, passengerGroupMapperProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static PassengerGroupHolder newInstance(BookingStateStore bookingCache, PassengerGroupMapper passengerGroupMapper) {
    return new PassengerGroupHolder(bookingCache, passengerGroupMapper);
  }
}
