/*
 * Supplies a BookingEventStoreHandler to a Dagger graph by passing the BookingEventStore from its
 * provider to CoreModule.toDeps. The provider is read again on each get(), so whether handlers
 * share a store depends on how that provider is scoped.
 */
package app.di12;

import booking.app.BookingEventStore;
import booking.app.BookingEventStoreHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new BookingEventStoreHandler from CoreModule on every get(), around the store its
 * provider gives.
 */
public final class BookingEventStoreHandlerFactory implements Factory<BookingEventStoreHandler> {
  private final Provider<BookingEventStore> receiverProvider;

  public BookingEventStoreHandlerFactory(Provider<BookingEventStore> receiverProvider) {
    this.receiverProvider = receiverProvider;
  }

  @Override
  public BookingEventStoreHandler get() {
    return toDeps(receiverProvider.get());
  }

  public static BookingEventStoreHandlerFactory create(Provider<BookingEventStore> receiverProvider) {
    return new BookingEventStoreHandlerFactory(receiverProvider);
  }

  public static BookingEventStoreHandler toDeps(BookingEventStore receiver) {
    // A null from CoreModule.toDeps becomes a NullPointerException here and never reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(CoreModule.toDeps(receiver));
  }
}
