package app.ancillary3

import java.io.Serializable

/**
 * Where an ancillary offer applies: which passenger, trip, record and segment it targets, and
 * which of those fields the offer's schema uses. Ordering uses only passenger, trip and record
 * index (missing indexes sort first), so positions differing in other fields compare as 0 although
 * they are not equal.
 */
data class OfferPosition(
    val target: OfferPositionTarget,
    val targetSchema: OfferPositionTargetSchema,
) : Comparable<OfferPosition>, Serializable {

    /**
     * The target, read as the passenger the offer is for.
     */
    val passenger: OfferPositionTarget
        get() = target

    /**
     * Two positions with equal keys stand for the same place in the order, whatever their
     * schemas say.
     */
    fun key(): OfferPositionTarget = target

    /** Where in the order the offer applies, as the order's price rows read it. */
    val location: OfferPositionTarget
        get() = target

    /** The target's indexes (passenger, ticket, trip), as the analytics read them. */
    val indexes: OfferPositionTarget
        get() = target

    val count: OfferPositionTarget
        get() = target

    val orderPositionIds: OfferPositionTarget
        get() = target

    override fun compareTo(other: OfferPosition): Int =
        compareValuesBy(this, other, { it.target.passengerIndex }, { it.target.tripIndex }, { it.target.recordIndex })

    /**
     * The indexes an offer position points at.
     */
    interface Target {
        val index: Int?
        val recordIndex: Int?
        val tripIndex: Int?
    }

    data class OfferPositionTarget(
        val passengerIndex: Int? = null,
        val passengerIndexes: List<Int>? = null,
        val passengerType: String? = null,
        val segmentIndex: Int? = null,
        override val recordIndex: Int? = null,
        override val tripIndex: Int? = null,
        val fareVariantKey: String? = null,
    ) : Target, Serializable {
        /** The passenger index. */
        override val index: Int?
            get() = passengerIndex

        /** The ticket is the booking record. */
        val ticketIndex: Int?
            get() = recordIndex

        /** The direction of the trip: 0 there, 1 back. */
        val direction: Int?
            get() = tripIndex

        /** The flight's place among the order's flights. */
        val tripNumber: Int?
            get() = segmentIndex

        // The order summary's names for the same ids; orderId is the fare variant's key.
        val tripId: Int?
            get() = tripIndex

        val recordIds: Int?
            get() = recordIndex

        val segmentIds: Int?
            get() = segmentIndex

        val passengerIds: Int?
            get() = passengerIndex

        val orderId: String?
            get() = fareVariantKey
    }

    /**
     * Which target fields the offer uses; order tells whether the offer applies to the whole order.
     */
    data class OfferPositionTargetSchema(
        val order: Boolean = false,
        val passengerIndex: Boolean = false,
        val passengerIndexes: Boolean = false,
        val passengerType: Boolean = false,
        val segmentIndex: Boolean = false,
        val recordIndex: Boolean = false,
        val tripIndex: Boolean = false,
        val fareVariantKey: Boolean = false,
    ) : Serializable
}
