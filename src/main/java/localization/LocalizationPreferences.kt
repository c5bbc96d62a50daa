/*
 * Persists the user's language, country, currency and a language-migration flag in a private
 * SharedPreferences file, each as Gson JSON under a fixed key. Each property read goes to storage
 * through its delegate, so no value is cached in memory, and each write commits synchronously.
 * Setting a nullable property to null deletes its key, and later reads then return the default.
 */
package localization

import android.annotation.SuppressLint
import android.content.Context
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import delegates.PropertyDelegate
import kotlin.reflect.KProperty
import app.settings2.gson

internal class LocalizationPreferences(context: Context) {
    var language by LanguagePreferenceDelegate(KEY_LANGUAGE, null)
    var country by CountryPreferenceDelegate(KEY_COUNTRY, null)
    var currency by CurrencyPreferenceDelegate(KEY_CURRENCY, null)
    var wasLangMigrated by WasLangMigratedPreferenceDelegate(KEY_LANGUAGE_MIGRATED, false)

    /**
     * Declared after the delegated properties, which works because the delegates touch it only
     * inside getValue and setValue, after construction.
     */
    private val preferences = context.getSharedPreferences("localization_prefs", Context.MODE_PRIVATE)

    // Each delegate stores its value as JSON under its key and falls back to the default when nothing is stored.
    @SuppressLint("CommitPrefEdits")
    private inner class LanguagePreferenceDelegate(private val key: String, private val defaultValue: LanguageCode?) : PropertyDelegate<Any, LanguageCode?> {
        // A missing key yields defaultValue, while a stored string that is not valid JSON for
        // LanguageCode makes Gson throw instead.
        override fun getValue(thisRef: Any, property: KProperty<*>): LanguageCode? = preferences.getString(key, null)
                ?.let { gson.fromJson(it, LanguageCode::class.java) } ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: LanguageCode?) {
            preferences.edit()
                    .apply {
                        // Removing the key rather than storing null lets the next read fall back
                        // to the default.
                        if (value != null) putString(key, gson.toJson(value, LanguageCode::class.java)) else remove(key)
                        // commit writes synchronously on the calling thread and blocks until the
                        // file is saved.
                        commit()
                    }
        }
    }

    @SuppressLint("CommitPrefEdits")
    private inner class CountryPreferenceDelegate(private val key: String, private val defaultValue: CountryCode?) : PropertyDelegate<Any, CountryCode?> {
        /**
         * Same pattern as the language delegate, with CountryCode as the JSON type.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): CountryCode? = preferences.getString(key, null)
                ?.let { gson.fromJson(it, CountryCode::class.java) } ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: CountryCode?) {
            preferences.edit()
                    .apply {
                        if (value != null) putString(key, gson.toJson(value, CountryCode::class.java)) else remove(key)
                        commit()
                    }
        }
    }

    @SuppressLint("CommitPrefEdits")
    private inner class CurrencyPreferenceDelegate(private val key: String, private val defaultValue: CurrencyCode?) : PropertyDelegate<Any, CurrencyCode?> {
        /**
         * Same pattern again, for CurrencyCode.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): CurrencyCode? = preferences.getString(key, null)
                ?.let { gson.fromJson(it, CurrencyCode::class.java) } ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: CurrencyCode?) {
            preferences.edit()
                    .apply {
                        if (value != null) putString(key, gson.toJson(value, CurrencyCode::class.java)) else remove(key)
                        commit()
                    }
        }
    }

    @SuppressLint("CommitPrefEdits")
    private inner class WasLangMigratedPreferenceDelegate(private val key: String, private val defaultValue: Boolean) : PropertyDelegate<Any, Boolean> {
        /**
         * The flag is stored as a JSON string such as "true" through getString rather than
         * putBoolean, so it must be read back through this delegate; javaObjectType gives Gson the
         * boxed Boolean class.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = preferences.getString(key, null)
                ?.let { gson.fromJson(it, Boolean::class.javaObjectType) } ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            preferences.edit()
                    .apply {
                        if (value != null) putString(key, gson.toJson(value, Boolean::class.javaObjectType)) else remove(key)
                        commit()
                    }
        }
    }

    /**
     * These are the stored key names, so renaming one leaves values under the old key unread and
     * reads fall back to defaults.
     */
    private companion object {
        @Deprecated("")
        const val KEY_LANGUAGE = "APP_SETTINGS_LANGUAGE"

        @Deprecated("")
        const val KEY_COUNTRY = "APP_SETTING_COUNTRY"

        @Deprecated("")
        const val KEY_CURRENCY = "APP_SETTING_CURRENCY"

        @Deprecated("")
        const val KEY_LANGUAGE_MIGRATED = "APP_LANGUAGE_MIGRATED"
    }
}
