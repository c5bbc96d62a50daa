/*
 * Display title, price text and add-on type for an extra payment item.
 */
package app.payment.details

import java.io.Serializable
import text.UiText
import addon.AddonType

data class AdditionalPaymentDetailsInfoState(
    val titleText: UiText,
    val priceText: UiText,
    val addonUiType: AddonType,
) : Serializable
