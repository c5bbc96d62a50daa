/*
 * Builds the set of booking event listeners, which here holds only the seat reservation handler.
 */
package app.di12

import app.booking.request.BookingEventListener
import booking.app.ReserveSeatsHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object WatcherModule {
    @Provides
    @Singleton
    @JvmStatic
    fun createWatchers(galvenorWatcher: ReserveSeatsHandler): Set<BookingEventListener> =
        setOf(galvenorWatcher)
}
