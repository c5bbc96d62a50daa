/*
 * Singleton holding a private flag that markInitialized sets to true and nothing resets.
 */
package app.startup

object StartupState {
    private val TAG = StartupState::class.java.canonicalName
    private var initialized = false

    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
