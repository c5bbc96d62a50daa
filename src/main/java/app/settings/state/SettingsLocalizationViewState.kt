/*
 * Holds the texts for the selected language, country and currency, plus the callback that receives
 * `SettingsAction` values.
 */
package app.settings.state

import text.UiText

internal data class SettingsLocalizationViewState(
    val selectedLanguage: UiText,
    val selectedCountry: UiText,
    val selectedCurrency: UiText,
    val actionDispatcher: (SettingsAction) -> Unit
)
