/*
 * Exposes the flag from RoamingRefreshPrefs as a ToggleState; each call reads or writes storage
 * directly, with no caching.
 */
package app.settings2

import app.config5.ToggleState
import app.locale2.Preferences

class RoamingRefreshRepository(preferences: Preferences) : ToggleState {

    override fun isEnabled(): Boolean = store.isRoamingOrdersNeedRefresh

    override fun setEnabled(enabled: Boolean) {
        store.isRoamingOrdersNeedRefresh = enabled
    }

    private val store = RoamingRefreshPrefs(preferences)
}
