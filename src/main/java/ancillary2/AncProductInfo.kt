/*
 * Holds the offer data that the ancillary classes wrap and delegate Ancillary to. Beyond the
 * interface it adds isBaggageSelected and subgroup, which the wrappers reach only through their
 * own forwarding getters.
 */
package ancillary2

import app.ancillary3.AncillaryType as AncProductGroup
import app.ancillary3.AncProductSubgroup
import app.ancillary3.OfferPosition
import app.ancillary3.OfferPositionSchema
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.ProductToken

data class AncProductInfo(
    override val group: AncProductGroup,
    override val flowType: Ancillary.AncillaryType,
    override val offerPosition: OfferPosition,
    override val offerPositionSchema: OfferPositionSchema,
    override val price: Price,
    val isBaggageSelected: Boolean,
    val subgroup: AncProductSubgroup,
    override val token: ProductToken,
) : Ancillary
