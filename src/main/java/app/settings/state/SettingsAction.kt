/*
 * Three parameterless actions, one each for language, country and currency.
 */
package app.settings.state

internal sealed interface SettingsAction {
    object LanguageAction : SettingsAction
    object CountryAction : SettingsAction
    object CurrencyAction : SettingsAction
}
