package app.ancillary3

import java.io.Serializable

/**
 * The schema of an ancillary offer's position: which of the target's fields the offer requires.
 */
data class OfferPositionSchema(
    val required: OfferPosition.OfferPositionTargetSchema,
) : Serializable
