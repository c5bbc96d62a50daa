/*
 * Supplies PromocodeStore instances to the dependency graph. get() pulls a
 * BookingEventStoreHandler from its provider and passes it through newInstance() into the store's
 * constructor, and create() builds the factory itself.
 */
package promocode2;

import booking.app.BookingEventStoreHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PromocodeStore on every get() over what its providers give.
 */
public final class PromocodeStoreFactory implements Factory<PromocodeStore> {
  /**
   * The wildcard accepts a provider of any BookingEventStoreHandler subtype; get() passes what it
   * yields on as the base type.
   */
  private final Provider<? extends BookingEventStoreHandler> eventSenderProvider;

  public PromocodeStoreFactory(Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public PromocodeStore get() {
    return newInstance(eventSenderProvider.get());
  }

  public static PromocodeStoreFactory create(Provider<? extends BookingEventStoreHandler> eventSenderProvider) {
    return new PromocodeStoreFactory(eventSenderProvider);
  }

  public static PromocodeStore newInstance(BookingEventStoreHandler eventSender) {
    return new PromocodeStore(eventSender);
  }
}
