package di.service

import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import app.order.state.PaymentStore
import app.order.state.OrderStore
import orders.OrderRepository

/**
 * The repositories that the service graph builds from the application's.
 */
object RepositoryModule {

    @JvmStatic
    fun provideBookingRepository(repository: OrderRepository): BookingRepository = OrderStore(repository)

    @JvmStatic
    fun provideOrderPaymentDetailsStore(): OrderPaymentDetailsStore = PaymentStore()
}
