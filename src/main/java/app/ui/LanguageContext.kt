package app.ui

import android.content.Context
import app.locale.codes.LanguageCode
import java.util.Locale

/**
 * A context whose resources answer in the given language, whatever the app's language is.
 */
fun Context.withLanguage(language: LanguageCode): Context = withLocale(Locale(language.code))
