/*
 * Implements Dagger's Factory for RailwaySeatMapHolder. Each get() takes a BookingStateStore and
 * an AppliedSeatsMapper from its two providers and passes them to newInstance.
 */
package app.booking.railway;

import app.carriage2.AppliedSeatsMapper;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RailwaySeatMapHolder on every get() over what its providers give.
 */
public final class RailwaySeatMapHolderFactory implements Factory<RailwaySeatMapHolder> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends AppliedSeatsMapper> railwayAppliedSeatMapperProvider;

  public RailwaySeatMapHolderFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends AppliedSeatsMapper> railwayAppliedSeatMapperProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.railwayAppliedSeatMapperProvider = railwayAppliedSeatMapperProvider;
  }

  @Override
  public RailwaySeatMapHolder get() {
    // No instance is cached. Two get() calls give two holders, each built over whatever the
    // providers return at that moment.
    return newInstance(bookingCacheProvider.get(), railwayAppliedSeatMapperProvider.get());
  }

  public static RailwaySeatMapHolderFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends AppliedSeatsMapper> railwayAppliedSeatMapperProvider) {
    return new RailwaySeatMapHolderFactory(bookingCacheProvider, railwayAppliedSeatMapperProvider);
  }

  /**
   * This can be called without providers, to build the holder directly from a store and a mapper
   * already at hand.
   */
  public static RailwaySeatMapHolder newInstance(BookingStateStore bookingCache, AppliedSeatsMapper railwayAppliedSeatMapper) {
    return new RailwaySeatMapHolder(bookingCache, railwayAppliedSeatMapper);
  }
}
