package flights.onlinereg.state

import ancillary2.OnlineRegistrationAncillary
import ru.zenvinex.core.main.model.Price

/**
 * The online check-in screen: the product for the chosen seat position with its price, the
 * airlines whose check-in is paid, and whether the booking mixes flights and trains.
 */
data class OnlineRegistrationScreenState(
    val selectedOnlineRegistration: OnlineRegistrationAncillary?,
    val totalPrice: Price?,
    val formattedTotalPrice: String?,
    val segmentAirlineNames: List<String>?,
    val isSmartSplitAvailable: Boolean,
)
