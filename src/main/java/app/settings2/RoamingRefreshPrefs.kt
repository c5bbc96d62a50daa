/*
 * Persists a single boolean flag for roaming orders through Preferences.
 */
package app.settings2

import app.locale2.Preferences

class RoamingRefreshPrefs(private val preferences: Preferences) {

    /**
     * Reads true when nothing is stored, and the extra ?: true also covers a null result from the
     * lookup.
     */
    var isRoamingOrdersNeedRefresh: Boolean
        get() = preferences.getBoolean(PREF_IS_ROAMING_ORDERS_NEED_REFRESH, true) ?: true
        set(value) {
            preferences[PREF_IS_ROAMING_ORDERS_NEED_REFRESH] = value
        }

    companion object {
        private const val PREF_IS_ROAMING_ORDERS_NEED_REFRESH = "PREF_IS_ROAMING_ORDERS_NEED_REFRESH"
    }
}
