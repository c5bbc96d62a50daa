/*
 * Request body for adding an ancillary product: a token plus position data. Data is sealed, with a
 * single-passenger form and a multi-passenger form that share trip, record, segment and fare
 * variant fields. getData builds the single-passenger form from an AncillaryItem and copies only
 * the position fields that the item's schema lists.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import ancillary2.AncillaryItem

data class AddAncProductJson(
    val token: String,
    val data: Data
) {
    sealed interface Data {
        val tripIndex: Int?
        val recordIndex: Int?
        val segmentIndex: Int?
        val fareVariantKey: String?
    }

    class SinglePassengerData(
        override val tripIndex: Int?,
        override val recordIndex: Int?,
        override val segmentIndex: Int?,
        override val fareVariantKey: String?,
        val passengerIndex: Int?,
        val selectedGender: String?
    ) : Data

    class MultiplePassengersData(
        override val tripIndex: Int?,
        override val recordIndex: Int?,
        override val segmentIndex: Int?,
        override val fareVariantKey: String?,
        val passengerIndexes: List<Int>?
    ) : Data

    companion object {
        fun getData(product: AncillaryItem): Data {
            // Keeps the value only when the product lists the field as available
            fun <T> List<String>.getIndex(s: String, o: T?) = o.takeIf { s in this }

            // A null field list becomes empty, so every index then comes out null.
            val available = product.offerPositionSchema.availableFields.orEmpty()
            val position = product.offerPosition.target
            // For example, available ["trip_index"] with target tripIndex 1 and recordIndex 2
            // gives tripIndex 1 and recordIndex null; selectedGender is always null.
            val singlePassenger = SinglePassengerData(
                passengerIndex = available.getIndex("passenger_index", position.passengerIndex),
                tripIndex = available.getIndex("trip_index", position.tripIndex),
                recordIndex = available.getIndex("record_index", position.recordIndex),
                segmentIndex = available.getIndex("segment_index", position.segmentIndex),
                fareVariantKey = available.getIndex("fare_variant_key", position.fareVariantKey),
                selectedGender = null
            )
            return singlePassenger
        }
    }
}
