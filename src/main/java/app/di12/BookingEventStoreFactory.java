package app.di12;

import booking.app.BookingEventStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new BookingEventStore from CoreModule on every get(); the component scopes it.
 */
public final class BookingEventStoreFactory implements Factory<BookingEventStore> {
  @Override
  public BookingEventStore get() {
    return createCoreDeps();
  }

  public static BookingEventStoreFactory create() {
    return new BookingEventStoreFactory();
  }

  public static BookingEventStore createCoreDeps() {
    return Preconditions.checkNotNullFromProvides(CoreModule.createCoreDeps());
  }
}
