/*
 * Two settings modes, each with its string code, "main" or "settings".
 */
package app.settings

enum class SettingsMode(
    val code: String
){
    MAIN("main"), PROFILE("settings");
}
