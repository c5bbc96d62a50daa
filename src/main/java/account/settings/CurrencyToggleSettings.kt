/*
 * Serializable settings pairing a currency code with texts for disabled toggles.
 */
package account.settings

import java.io.Serializable

import text.UiText

class CurrencyToggleSettings(
    val currency: String,
    val disableToggles: List<UiText>
): Serializable
