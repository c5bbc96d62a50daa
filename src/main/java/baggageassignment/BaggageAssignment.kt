package baggageassignment

import cyrovia.ProductOffer
import ru.zenvinex.core.main.model.TripIndex

/**
 * The baggage a passenger has on one record and trip; null baggage ids mean "no baggage".
 */
data class BaggageAssignment(
    val recordIndex: Int,
    val tripIndex: TripIndex?,
    val passengerIndex: Int,
    val baggageIds: List<ProductOffer.Id>?,
)
