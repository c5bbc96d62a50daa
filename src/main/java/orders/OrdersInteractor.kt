package orders

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.ordersInteractor();
 * no code in the app reads a member of it.
 */
class OrdersInteractor @Inject constructor()
