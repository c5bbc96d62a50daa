/*
 * Carries the parameters of a baggage selection analytics event, and its secondary constructor
 * fills them from a BaggageItem with the CHOOSE action.
 */
package app.analytics.baggage

import baggageitems.BaggageItem
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex

data class SelectBaggageAnalyticsParam(
    val action: BaggageAction,
    val recordIndex: RecordIndex,
    val tripIndex: TripIndex,
    val totalBaggagePrice: Long,
    val passengerIndex: PassengerIndex? = null,
    val baggagePlaces: Int? = null,
    val baggageWeight: Int? = null
) {
    /**
     * A missing offer or price gives a total of 0, and missing bags give null places but weight 0.
     * Weight comes from the first bag only, so bags of 10 and 23 record places 2 and weight 10.
     */
    constructor(recordIndex: RecordIndex, tripIndex: TripIndex, baggageItem: BaggageItem) : this(
        BaggageAction.CHOOSE,
        recordIndex,
        tripIndex,
        baggageItem.baggageOffer?.price?.amount ?: 0,
        baggageItem.passengerIndex,
        baggageItem.baggageOffer?.bags?.size,
        baggageItem.baggageOffer?.bags?.firstOrNull()?.weight ?: 0
    )
}
