/*
 * Navigation contract exposing an order-list navigator on top of BaseNavigator.
 */
package navigation

import navigator.OrderListNavigator
import base.BaseNavigator

interface OrderListNavigation : BaseNavigator {

    val navigator: OrderListNavigator

}
