package app.localization

/**
 * Puts the app's language, country and currency in place when the app starts.
 */
interface LocalizationDelegate {
    fun initialize()
}
