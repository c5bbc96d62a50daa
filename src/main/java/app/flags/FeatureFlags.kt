package app.flags

/**
 * Whether a new search results screen goes onto the back stack (true) or replaces the current
 * screen (false); the results screen turns it off once it is shown.
 */
object FeatureFlags {

    @Volatile
    private var enabled = true

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
