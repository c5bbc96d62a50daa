/*
 * Models a baggage status per target as one of three states: Progress carries a price, Completed
 * an optional PDF file and Error nothing extra. Each subclass passes its overridden fields up to
 * the base, and the base derives the shared id from the target's passengerCountKey.
 */
package ui.baggage2

import app.ancillary3.Bag
import app.ancillary3.OfferPosition
import app.ancillary4.AncillaryPdfFile
import app.baggage.passengerCountKey
import app.locale2.Identifiable
import ru.zenvinex.core.main.model.Price

sealed class BaggageItemStatus(
    open val direction: String,
    open val bags: List<Bag>,
    open val target: OfferPosition.OfferPositionTarget
) : Identifiable<String> {
    /**
     * Computed on each read, so it follows whichever target the subclass overrides.
     */
    override val id: String
        get() = target.passengerCountKey()

    data class Progress(
        override val direction: String,
        override val bags: List<Bag>,
        override val target: OfferPosition.OfferPositionTarget,
        val price: Price
    ) : BaggageItemStatus(direction, bags, target)

    data class Completed(
        override val direction: String,
        override val bags: List<Bag>,
        override val target: OfferPosition.OfferPositionTarget,
        val pdfFile: AncillaryPdfFile?
    ) : BaggageItemStatus(direction, bags, target)

    data class Error(
        override val direction: String,
        override val bags: List<Bag>,
        override val target: OfferPosition.OfferPositionTarget
    ) : BaggageItemStatus(direction, bags, target)
}
