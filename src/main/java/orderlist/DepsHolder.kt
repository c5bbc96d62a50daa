package orderlist

import app.roaming.RoamingOrdersRefresher
import orders2.OrderCategoryStore

/**
 * Dependencies of the orders list, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getOrderCategoryStore(): OrderCategoryStore
    fun getRoamingOrdersRefresher(): RoamingOrdersRefresher
}
