/*
 * A title and price text pair for one price row.
 */
package app.payment.details

import java.io.Serializable
import text.UiText

data class PaymentDetailsPriceInfoState(
    val titleText: UiText,
    val priceText: UiText,
) : Serializable
