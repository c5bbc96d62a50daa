/*
 * Models where an offer applies: a target of optional passenger, segment, record, trip and
 * fare-variant keys, with a matching set of boolean schema flags. Sorting reads only the
 * passenger, trip and record indexes, so positions that differ only in other keys compare as 0 yet
 * stay unequal.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import java.io.Serializable

data class OfferPositionJson(
    val target: TargetJson,
    val targetSchema: TargetSchemaJson,
) : Comparable<OfferPositionJson> {

    /**
     * Every key is nullable and defaults to null, so a key that is missing stays null.
     */
    data class TargetJson(
        val passengerIndex: Int? = null,
        val passengerIndexes: List<Int>? = null,
        val passengerType: String? = null,
        val segmentIndex: Int? = null,
        val recordIndex: Int? = null,
        val tripIndex: Int? = null,
        val fareVariantKey: String? = null,
    ) : Serializable

    /**
     * Each flag mirrors a target key, plus an order flag with no target counterpart; all flags
     * default to false.
     */
    data class TargetSchemaJson(
        val order: Boolean = false,
        val passengerIndex: Boolean = false,
        val passengerIndexes: Boolean = false,
        val passengerType: Boolean = false,
        val segmentIndex: Boolean = false,
        val recordIndex: Boolean = false,
        val tripIndex: Boolean = false,
        val fareVariantKey: Boolean = false,
    )

    // Orders by passenger, then trip, then record; missing indexes sort first.
    override fun compareTo(other: OfferPositionJson): Int =
        compareValuesBy(
            this,
            other,
            { it.target.passengerIndex },
            { it.target.tripIndex },
            { it.target.recordIndex }
        )
}
