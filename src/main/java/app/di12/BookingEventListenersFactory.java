/*
 * Supplies the set of booking event listeners to a Dagger graph. get() takes a ReserveSeatsHandler
 * from the provider given to create and hands it to createWatchers, which asks WatcherModule for
 * the set.
 */
package app.di12;

import app.booking.request.BookingEventListener;
import booking.app.ReserveSeatsHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/**
 * The booking event listeners from WatcherModule, over the seat reservation handler its provider
 * gives, on every get().
 */
public final class BookingEventListenersFactory implements Factory<Set<BookingEventListener>> {
  private final Provider<ReserveSeatsHandler> watcherProvider;

  public BookingEventListenersFactory(Provider<ReserveSeatsHandler> watcherProvider) {
    this.watcherProvider = watcherProvider;
  }

  @Override
  public Set<BookingEventListener> get() {
    return createWatchers(watcherProvider.get());
  }

  public static BookingEventListenersFactory create(Provider<ReserveSeatsHandler> watcherProvider) {
    return new BookingEventListenersFactory(watcherProvider);
  }

  public static Set<BookingEventListener> createWatchers(ReserveSeatsHandler watcher) {
    // checkNotNullFromProvides throws a NullPointerException if WatcherModule returns null, so a
    // caller gets either a non-null set or that exception.
    return Preconditions.checkNotNullFromProvides(WatcherModule.INSTANCE.createWatchers(watcher));
  }
}
