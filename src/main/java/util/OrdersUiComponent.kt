package util

import analytics.OrderListAnalytics
import archived.orders.ActualOrdersFragment
import archived.orders.AllOrdersFragment
import archived.orders.ArchivedOrdersFragment
import javax.inject.Provider
import orderlist.OrderListViewModel
import orders.OrdersDependencies

/**
 * The graph of the orders tab: injects its fragments from the host's [OrdersDependencies]. Each
 * get of the view model provider makes a new OrderListViewModel; the fragments keep one per
 * activity.
 */
class OrdersUiComponent private constructor(private val deps: OrdersDependencies) {

    private val orderListViewModelProvider = Provider {
        OrderListViewModel(
            deps.accountView,
            deps.orderCategoryStore,
            OrderListAnalytics(deps.analyticsEventLogger),
            deps.appNavigator,
            deps.connectivity,
            deps.notificationsInteractor,
            deps.pushNotificationSettingsInteractor,
            deps.appConfigRepo,
            deps.appEnvironmentRepository,
        )
    }

    fun inject(fragment: AllOrdersFragment) {
        fragment.ordersListViewModelProvider = orderListViewModelProvider
    }

    fun inject(fragment: ActualOrdersFragment) {
        fragment.ordersListViewModelProvider = orderListViewModelProvider
        fragment.airlinesRepo = deps.airlinesRepo
    }

    fun inject(fragment: ArchivedOrdersFragment) {
        fragment.ordersListViewModelProvider = orderListViewModelProvider
        fragment.airlinesRepo = deps.airlinesRepo
    }

    companion object {
        fun create(deps: OrdersDependencies): OrdersUiComponent = OrdersUiComponent(deps)
    }
}
