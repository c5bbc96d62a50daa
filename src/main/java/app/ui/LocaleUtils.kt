/*
 * Builds contexts whose resources use a chosen locale by copying the current configuration and
 * setting its locale, and reads the device's first system locale.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import androidx.core.app.LocaleManagerCompat
import java.util.Locale

fun Context.withLocale(locale: Locale): Context {
    return createConfigurationContext(Configuration(resources.configuration).also {
        it.setLocale(locale)
    })
}

fun Context.getLocalizedContext(langCode: String): Context {
    val locale = LocaleHelper.getLocaleOrNull()
    // With no app locale set, the comparison never matches, so a new context is built.
    return if (langCode != locale?.language) {
        val localeDown = Locale(langCode)
        withLocale(localeDown)
    } else {
        this
    }
}

val Context.systemLocale: Locale
    get() = LocaleManagerCompat.getSystemLocales(this).get(0)!!
