/*
 * Gives the dependency graph InsuranceStore instances through Dagger's Factory interface. The
 * three providers are kept as given and asked only inside get(), so each store is wired with
 * whatever booking state store, mapper and event handler they return at that moment. When the
 * mapper provider is an InsuranceMapperFactory, each store gets its own mapper.
 */
package app.insurance3;

import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InsuranceStore on every get() over what its providers give.
 */
public final class InsuranceStoreFactory implements Factory<InsuranceStore> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends InsuranceMapper> insuranceMapperProvider;

  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public InsuranceStoreFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends InsuranceMapper> insuranceMapperProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.insuranceMapperProvider = insuranceMapperProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public InsuranceStore get() {
    // The arguments follow the constructor's order: state store, mapper, event handler. If a
    // provider throws, get() fails before any store is built.
    return newInstance(bookingCacheProvider.get(), insuranceMapperProvider.get(), eventSenderProvider.get());
  }

  public static InsuranceStoreFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends InsuranceMapper> insuranceMapperProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new InsuranceStoreFactory(bookingCacheProvider, insuranceMapperProvider, eventSenderProvider);
  }

  public static InsuranceStore newInstance(BookingStateStore bookingCache, InsuranceMapper insuranceMapper, BookingEventStoreHandler eventSender) {
    return new InsuranceStore(bookingCache, insuranceMapper, eventSender);
  }
}
