/*
 * Supplies BookingFareStore instances over the booking state store and the booking event handler.
 * get() reads both providers on each call and passes the values to newInstance, which calls the
 * constructor, while create builds the factory from the providers.
 */
package app.booking.fares;

import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingFareStore on every get() over what its providers give.
 */
public final class BookingFareStoreFactory implements Factory<BookingFareStore> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public BookingFareStoreFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public BookingFareStore get() {
    // Each call makes a new fare store; two of them share state only through a store instance the
    // provider returns to both.
    return newInstance(bookingCacheProvider.get(), eventSenderProvider.get());
  }

  public static BookingFareStoreFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new BookingFareStoreFactory(bookingCacheProvider, eventSenderProvider);
  }

  public static BookingFareStore newInstance(BookingStateStore bookingCache, BookingEventStoreHandler eventSender) {
    return new BookingFareStore(bookingCache, eventSender);
  }
}
