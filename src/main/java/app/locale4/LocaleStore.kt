/*
 * Contract for the current language, country and currency settings: read once or as an RxJava 3
 * stream, updated, reset, and a Locale getter.
 */
package app.locale4

import io.reactivex.rxjava3.core.Observable as Observable3
import localization.LocalizationState
import language.Language
import java.util.Locale

interface LocaleStore {

    fun observeSettings(): Observable3<LocalizationState>

    fun updateSettings(language: Language, country: String, currency: String)

    fun reset()

    fun getSettings(): LocalizationState

    fun getLocale(): Locale
}
