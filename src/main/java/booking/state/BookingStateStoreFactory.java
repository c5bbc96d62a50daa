/*
 * Supplies BookingStateStore objects with no inputs. get() delegates to newInstance, which runs
 * the no-argument constructor; create() only returns another factory, since there is nothing to
 * inject.
 */
package booking.state;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingStateStore on every get().
 */
public final class BookingStateStoreFactory implements Factory<BookingStateStore> {
  public BookingStateStoreFactory() {
  }

  @Override
  public BookingStateStore get() {
    return newInstance();
  }

  public static BookingStateStoreFactory create() {
    return new BookingStateStoreFactory();
  }

  public static BookingStateStore newInstance() {
    return new BookingStateStore();
  }
}
