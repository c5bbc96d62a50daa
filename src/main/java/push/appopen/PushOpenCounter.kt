/*
 * Keeps a persisted tally of app opens from pushes in an int preference that defaults to 0, and
 * the private counted flag both guards the increment and is what isEmpty reports.
 */
package push.appopen

import app.contract.Countable
import app.locale2.Preferences
import app.locale2.intPreference

internal class PushOpenCounter(
    preferences: Preferences
) : Countable {

    private var counted = false
    private var openedAppCount: Int? by preferences.intPreference("PREF_PUSH_OPEN_APP_COUNT", 0)

    /**
     * A null stored value reads as 0.
     */
    override val count: Int
        get() = loadOpenedAppCount() ?: 0

    override val isEmpty: Boolean
        get() = counted

    // Increments the stored open count at most once per instance.
    override fun reset() {
        if (counted) return
        counted = true
        saveOpenedAppCount((loadOpenedAppCount() ?: 0) + 1)
    }

    private fun loadOpenedAppCount(): Int? {
        return openedAppCount
    }

    private fun saveOpenedAppCount(appOpenCount: Int?) {
        this.openedAppCount = appOpenCount
    }
}
