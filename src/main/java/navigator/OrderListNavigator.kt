package navigator

/**
 * The order list's navigator that OrderListNavigation hands out.
 */
interface OrderListNavigator
