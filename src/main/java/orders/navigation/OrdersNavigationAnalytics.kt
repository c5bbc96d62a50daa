package orders.navigation

/**
 * The events of the way to the orders (HomeAnalytics writes them).
 */
interface OrdersNavigationAnalytics {

    fun onScheduleChangesShown(isScheduleChangesShown: Boolean)

    fun onOrdersClick(place: String)
}
