package app.settings2

import app.config5.ToggleState
import app.locale2.Preferences

class RoamingRefreshRepository(preferences: Preferences) : ToggleState {

    /**
     * Backed directly by preferences; reads true until a value is written.
     */
    override var isEnabled: Boolean
        get() = store.isRoamingOrdersNeedRefresh
        set(value) {
            store.isRoamingOrdersNeedRefresh = value
        }

    private val store = RoamingRefreshPrefs(preferences)
}
