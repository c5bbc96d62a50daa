/*
 * Guarantee offer under ProductGroup.GUARANTEE, with its id made by factory.createId from the
 * token and a selected flag.
 */
package cyrovia

import app.model.TransportMode
import ru.zenvinex.core.main.model.Price

class GuaranteeOffer(
    token: String,
    price: Price,
    subgroup: String,
    private val vehicleTypes: List<TransportMode>,
    val isSelected: Boolean,
): AncillaryOrder(factory.createId(token), token, price, ProductGroup.GUARANTEE, subgroup)
