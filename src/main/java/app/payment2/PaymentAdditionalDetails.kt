/*
 * Holds one additional-service line for payment: a price, its service type, a UI title and an
 * optional description. The secondary constructors build the title from a string resource. The
 * second constructor passes the brand as a format argument, and both leave nonPriceDescription
 * null.
 */
package app.payment2

import text.UiText
import text.UiTextArg
import ru.zenvinex.core.main.model.Price
import java.io.Serializable

data class PaymentAdditionalDetails(
    val price: Price,
    val type: AdditionalServiceType,
    val title: UiText,
    val nonPriceDescription: UiText? = null,
): Serializable {
    constructor(
        titleRes: Int,
        price: Price,
        type: AdditionalServiceType,
    ) : this(
        price = price,
        type = type,
        title = UiText.fromResource(titleRes),
    )

    constructor(
        titleRes: Int,
        price: Price,
        brand: String,
        type: AdditionalServiceType,
    ) : this(
        price = price,
        type = type,
        title = UiText.fromResource(
            titleRes,
            UiTextArg.fromString(brand),
        ),
    )
}
