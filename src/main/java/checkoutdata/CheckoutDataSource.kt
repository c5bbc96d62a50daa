package checkoutdata

/**
 * The checkout data source that the booking flow's activity graph hands out (ActivityComponent.checkoutDataSource); no caller reads a member of it.
 */
interface CheckoutDataSource
