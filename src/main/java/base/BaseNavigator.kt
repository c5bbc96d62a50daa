package base

/**
 * The common type of the screens' navigations (OrderListNavigation).
 */
interface BaseNavigator
