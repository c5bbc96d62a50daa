/*
 * Supplies the shared event store, wraps it in a handler, and lets an AppLogger be injected
 * wherever an ExceptionLogger is requested.
 */
package app.di12

import app.logging.AppLogger
import app.logging.ExceptionLogger
import booking.app.BookingEventStore
import booking.app.BookingEventStoreHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CoreModule {

    @Provides
    @Singleton
    @JvmStatic
    fun createCoreDeps(): BookingEventStore = BookingEventStore()

    @Provides
    @JvmStatic
    fun asAppLog(appLog: AppLogger): ExceptionLogger = appLog

    @Provides
    @JvmStatic
    fun toDeps(receiver: BookingEventStore): BookingEventStoreHandler = BookingEventStoreHandler(receiver)
}
