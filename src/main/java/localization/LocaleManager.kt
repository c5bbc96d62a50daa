/*
 * Reports the system locale and the app's language, and applies a chosen Language code to the JVM
 * default locale, LocaleCache and AppCompat's per-app locales.
 */
package localization

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.ui.LocaleHelper
import app.ui.systemLocale
import language.Language
import locales.LocaleCache
import java.util.Locale

internal class LocaleManager(private val context: Context) {

    val locale: Locale
        get() = context.systemLocale

    val currentLanguage: String?
        get() = LocaleHelper.getLocaleOrNull()?.language

    /**
     * The JVM default and the cache are set before AppCompat applies the locale, which can
     * recreate running activities.
     */
    fun setLanguage(language: Language) {
        val locale = Locale(language.code)
        Locale.setDefault(locale)
        LocaleCache.cacheLocale(locale)
        val localeList = LocaleListCompat.forLanguageTags(language.code)
        AppCompatDelegate.setApplicationLocales(localeList)
    }
}
