package orders

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.ordersCache();
 * no code in the app reads a member of it.
 */
class OrdersCache @Inject constructor()
