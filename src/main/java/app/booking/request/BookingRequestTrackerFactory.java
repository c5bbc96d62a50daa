/*
 * Implements Dagger's Factory for BookingRequestTracker. Each get() takes one
 * BookingEventStoreHandler from its single provider and builds a new tracker over it through
 * newInstance.
 */
package app.booking.request;

import booking.app.BookingEventStoreHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingRequestTracker on every get() over what its providers give.
 */
public final class BookingRequestTrackerFactory implements Factory<BookingRequestTracker> {
  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public BookingRequestTrackerFactory(Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public BookingRequestTracker get() {
    // The provider is asked again on every call, so each tracker gets whatever handler the
    // provider returns then.
    return newInstance(eventSenderProvider.get());
  }

  public static BookingRequestTrackerFactory create(Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new BookingRequestTrackerFactory(eventSenderProvider);
  }

  public static BookingRequestTracker newInstance(BookingEventStoreHandler eventSender) {
    return new BookingRequestTracker(eventSender);
  }
}
