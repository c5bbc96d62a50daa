/*
 * Abstracts the source of system locales and tag parsing.
 */
package locale

import java.util.Locale

internal interface LocaleProvider {
    val localeList: LocaleItemList

    fun forLanguageTag(languageTag: String): Locale
}
