package di.service

import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore

/**
 * The service graph that ServiceComponentFactory builds from the application's ConfigDeps.
 */
abstract class ServiceComponent {

    abstract fun getSession(): OrderPaymentDetailsStore

    abstract fun getService(): BookingRepository

    interface Builder {
        fun build(configDeps: ConfigDeps): ServiceComponent
    }
}
