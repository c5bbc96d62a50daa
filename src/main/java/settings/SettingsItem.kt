package settings

/**
 * A row of the language or currency list: its place in the list, its title (a string resource),
 * an optional description and end icon, and whether it is the selected one.
 */
data class SettingsItem(
    val index: Int,
    val type: Type,
    val description: String?,
    val isSelected: Boolean,
    val title: Int,
    val endIcon: Int?,
) {
    enum class Type { LANGUAGE, CURRENCY }
}
