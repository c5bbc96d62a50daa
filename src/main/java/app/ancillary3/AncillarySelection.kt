/*
 * Pairs a chosen online registration ancillary with a total price; both may be null.
 */
package app.ancillary3

import ancillary2.OnlineRegistrationAncillary
import ru.zenvinex.core.main.model.Price

class AncillarySelection(
    val selectedOnlineRegistrationAnc: OnlineRegistrationAncillary?,
    val totalPrice: Price?
)
