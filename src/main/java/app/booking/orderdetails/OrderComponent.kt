/*
 * Declares the order screen's component. It is built from OrderDependencies and
 * OrderViewModelArgs, accepts an OrderFragment through attachOrderFragment and exposes the objects
 * listed as properties. Callers obtain it from the companion create, which forwards both inputs to
 * AppComponentFactory's builder.
 */
package app.booking.orderdetails

import app.config5.AppConfigRepo
import care.service.CareServiceViewModel
import app.booking.orderitems.OrderItemsProvider as PaymentHandler
import push.settings.PushSettingsPresenter
import refund.presenter.RefundDependencies as NoChangesFoundState
import refund.presenter.MainFlowViewModel as OrderAnalytics
import refund.presenter.CheckoutFlow as OrderRepositoryProvider
import refund.presenter.RefundPresenter

interface OrderComponent {

    fun attachOrderFragment(orderFragment: OrderFragment)

    /**
     * Several types here are import aliases: NoChangesFoundState is RefundDependencies,
     * PaymentHandler is OrderItemsProvider, OrderAnalytics is MainFlowViewModel and
     * OrderRepositoryProvider is CheckoutFlow.
     */
    val savedState: OrderDetailsViewModel
    val orderState: RefundPresenter.Factory
    val router: NoChangesFoundState
    val userSession: AppConfigRepo
    val pictureLoader: PushSettingsPresenter
    val paymentHandler: PaymentHandler
    val orderAnalytics: OrderAnalytics
    val orderRepository: OrderRepositoryProvider
    val resourceProvider: CareServiceViewModel

    interface Factory {
        fun create(
            deps: OrderDependencies,
            orderViewModelArgs: OrderViewModelArgs,
        ): OrderComponent
    }

    companion object {
        fun create(
            deps: OrderDependencies,
            args: OrderViewModelArgs,
        ): OrderComponent {
            return AppComponentFactory
                .builder()
                .create(
                    deps = deps,
                    orderViewModelArgs = args,
                )
        }
    }
}
