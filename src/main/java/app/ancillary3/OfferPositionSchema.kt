package app.ancillary3

import java.io.Serializable

/**
 * The schema of an ancillary offer's position: which of the target's fields the offer requires.
 */
data class OfferPositionSchema(
    val required: OfferPosition.OfferPositionTargetSchema,
) : Serializable {

    /** The names of the required position fields, as the add-product request lists them. */
    val availableFields: List<String>
        get() = listOfNotNull(
            "passenger_index".takeIf { required.passengerIndex },
            "trip_index".takeIf { required.tripIndex },
            "record_index".takeIf { required.recordIndex },
            "segment_index".takeIf { required.segmentIndex },
            "fare_variant_key".takeIf { required.fareVariantKey },
        )
}
