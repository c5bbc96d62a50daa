/*
 * Pairs a service's display title and price text with its numeric Price.
 */
package app.payment.details

import java.io.Serializable
import text.UiText
import ru.zenvinex.core.main.model.Price

data class AdditionalServiceInfo(
    val title: UiText,
    val priceText: UiText,
    val price: Price,
) : Serializable
