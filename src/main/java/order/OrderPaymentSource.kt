package order

/**
 * The order's payment source that the booking flow's activity graph hands out (ActivityComponent.orderPaymentSource); no caller reads a member of it.
 */
interface OrderPaymentSource
