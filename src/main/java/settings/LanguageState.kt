package settings

/**
 * The language and currency lists as the screen shows them, with the selected language's name
 * (a string resource) and the selected currency's label.
 */
data class LanguageState(
    val languages: List<SettingsItem> = emptyList(),
    val currencies: List<SettingsItem> = emptyList(),
    val languageName: Int? = null,
    val currencyName: String? = null,
)
