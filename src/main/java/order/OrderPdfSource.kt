package order

/**
 * The order's PDF source that the booking flow's activity graph hands out (ActivityComponent.orderPdfSource); no caller reads a member of it.
 */
interface OrderPdfSource
