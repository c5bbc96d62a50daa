/*
 * Supplies ContactsStateHolder instances over the booking state store and the booking event
 * handler. get() reads both providers on each call, in that order, and passes the values to
 * newInstance, which calls the constructor, while create builds the factory from the providers.
 */
package app.booking.contacts;

import booking.app.BookingEventStoreHandler;
import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ContactsStateHolder on every get() over what its providers give.
 */
public final class ContactsStateHolderFactory implements Factory<ContactsStateHolder> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public ContactsStateHolderFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public ContactsStateHolder get() {
    // Each call makes a new holder; two holders share a store only if the provider returns the
    // same store instance.
    return newInstance(bookingCacheProvider.get(), eventSenderProvider.get());
  }

  public static ContactsStateHolderFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new ContactsStateHolderFactory(bookingCacheProvider, eventSenderProvider);
  }

  public static ContactsStateHolder newInstance(BookingStateStore bookingCache, BookingEventStoreHandler eventSender) {
    return new ContactsStateHolder(bookingCache, eventSender);
  }
}
