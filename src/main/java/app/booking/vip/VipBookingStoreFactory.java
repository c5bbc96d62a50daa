/*
 * Dagger factory that builds a new VipBookingStore on each get() from the current values of its
 * two providers. create wraps a pair of providers into a factory, while newInstance builds a store
 * straight from the values themselves.
 */
package app.booking.vip;

import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VipBookingStore on every get() over what its providers give.
 */
public final class VipBookingStoreFactory implements Factory<VipBookingStore> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public VipBookingStoreFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public VipBookingStore get() {
    // Both providers are asked on every call, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return newInstance(bookingCacheProvider.get(), eventSenderProvider.get());
  }

  public static VipBookingStoreFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new VipBookingStoreFactory(bookingCacheProvider, eventSenderProvider);
  }

  public static VipBookingStore newInstance(BookingStateStore bookingCache, BookingEventStoreHandler eventSender) {
    return new VipBookingStore(bookingCache, eventSender);
  }
}
