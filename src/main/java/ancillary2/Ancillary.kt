/*
 * Defines the common shape of a sellable ancillary offer: its product group, price, sale flow,
 * offer position, schema and token.
 */
package ancillary2

import app.ancillary3.AncillaryType as AncProductGroup
import app.ancillary3.OfferPosition
import app.ancillary3.OfferPositionSchema
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.ProductToken

interface Ancillary {

    val group: AncProductGroup
    val price: Price
    val flowType: AncillaryType
    val offerPosition: OfferPosition
    val offerPositionSchema: OfferPositionSchema
    val token: ProductToken

    /** The offer's position, under the name the order summary reads. */
    val offer: OfferPosition
        get() = offerPosition

    /**
     * The offer's sale flow, separate from the aliased product group type that group uses.
     */
    enum class AncillaryType {

        UNKNOWN,

        CROSS_SALE,

        POST_SALE,
    }

}
