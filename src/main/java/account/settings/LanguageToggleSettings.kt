/*
 * Serializable settings pairing a language with texts for disabled toggles.
 */
package account.settings

import java.io.Serializable

import language.Language
import text.UiText

class LanguageToggleSettings(
    val language: Language,
    val disableToggles: List<UiText>
): Serializable
