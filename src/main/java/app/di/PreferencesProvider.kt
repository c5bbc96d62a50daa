/*
 * Builds Preferences stores under two fixed names, "account_prefs" and "sharedPrefs"; each call
 * makes a new AppPreferencesImpl.
 */
package app.di

import android.content.Context
import app.locale2.Preferences
import ru.zenvinex.preferences.core.old.AppPreferencesImpl

internal object PreferencesProvider {

    /**
     * These are compile-time constants, so their values are copied into each use site.
     */
    const val ACCOUNT = "ACCOUNT"
    const val PENDING_TICKETS = "PENDING_TICKETS"

    @JvmStatic
    fun createAccountPreferences(
        context: Context
    ): Preferences = AppPreferencesImpl(context, "account_prefs")

    @JvmStatic
    fun createSharedPreferences(
        context: Context
    ): Preferences = AppPreferencesImpl(context, "sharedPrefs")
}
