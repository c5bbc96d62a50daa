package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * What an offer is for: the trip, record and segment, one passenger or several, or every passenger
 * of an age type, and the fare variant. Which fields an offer carries depends on its kind.
 */
class OfferTargetJson(
    val tripIndex: TripIndex,
    val recordIndex: Int?,
    val segmentIndex: Int?,
    val passengerIndex: PassengerIndex?,
    val passengerIndexes: List<PassengerIndex>?,
    val passengerType: String?,
    val fareVariantKey: String?,
)
