package locales

import java.util.Locale

/** The locale the app last switched to, kept for the process. */
object LocaleCache {
    @Volatile
    var locale: Locale? = null
        private set

    fun cacheLocale(locale: Locale) {
        this.locale = locale
    }
}
