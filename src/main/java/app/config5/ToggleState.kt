/*
 * Reads and sets a single boolean on/off state.
 */
package app.config5

interface ToggleState {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
