package di.service

import booking.BookingRepository
import orders.OrderRepository

/**
 * The repositories that the service graph builds from the application's.
 */
object RepositoryModule {

    @JvmStatic
    fun provideBookingRepository(repository: OrderRepository): BookingRepository = BookingRepository(repository)
}
