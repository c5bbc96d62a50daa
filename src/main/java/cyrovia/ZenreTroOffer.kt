package cyrovia

import app.model.TransportMode
import ru.zenvinex.core.main.model.Price

/**
 * Tariff sits between price and subgroup, so positional calls must keep this order.
 */
class ZenreTroOffer(
    token: String,
    price: Price,
    val tariff: String,
    subgroup: String,
    private val vehicleTypes: List<TransportMode>
): AncillaryOrder(factory.createId(token), token, price, ProductGroup.PRIORITY_SUPPORT, subgroup) {

    @JvmInline
    value class TextUtils2(val name: String) {
        companion object {
            /** The tariff title as the offer names it; a missing title is an empty name. */
            fun nonNullName(name: String?): String = name.orEmpty()
        }
    }
}
