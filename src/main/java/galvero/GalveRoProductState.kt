package galvero

import ru.zenvinex.core.main.model.Price

/**
 * Where the online registration product stands: in the cart or on offer, each with its price, not
 * available, or still loading.
 */
sealed interface GalveRoProductState {
    class InCart(val price: Price) : GalveRoProductState

    class Offered(val price: Price) : GalveRoProductState

    data object NotAvailable : GalveRoProductState

    data object Loading : GalveRoProductState
}
