/*
 * Builds a context whose resources use one chosen locale, by applying that locale to a
 * configuration and wrapping the context created from it.
 */
package app.localization

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import java.util.Locale

/**
 * Хелпер для смены локали программно
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object Factory {
        fun wrapWithLocale(context: Context, localeToSwitchTo: Locale): ContextWrapper {
            val config = context.resources.configuration
            val locale = LocaleList(localeToSwitchTo)
            // This sets the default for the whole process, not only for the returned context.
            LocaleList.setDefault(locale)
            config.setLocales(locale)
            val contextNew = context.createConfigurationContext(config)
            return LocaleContextWrapper(contextNew)
        }
    }
}
