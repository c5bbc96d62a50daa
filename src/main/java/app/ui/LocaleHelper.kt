package app.ui

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Resolves the locale chosen for the app, falling back to the system default where needed.
 */
object LocaleHelper {
    /**
     * Only the first application locale is used. An empty list falls back to Locale.getDefault().
     */
    fun getLocale(): Locale {
        val languageList = AppCompatDelegate.getApplicationLocales()
        val locale = languageList
            .takeIf { it.isEmpty().not() }
            ?.get(0)

        return locale ?: Locale.getDefault()
    }

    fun currentLocale(): Locale = getLocale()

    /** The same app locale, under the name the search result formatters read it by. */
    fun current(): Locale = getLocale()

    /** The same app locale, as the place suggestions read it. */
    val locale: Locale
        @JvmName("appLocale") get() = getLocale()

    /**
     * Locale chosen for the app, or null when none is set
     */
    fun getLocaleOrNull(): Locale? {
        val languageList = AppCompatDelegate.getApplicationLocales()
        val locale = languageList
            .takeIf { it.isEmpty().not() }
            ?.get(0)

        return locale
    }
}
