/*
 * Holds the constant log tag used for locale messages.
 */
package locale

internal object LocaleLogTag {
    val TAG: String = "Locale"
}
