/*
 * Declares two read-only boolean flags; implementers supply both, no defaults.
 */
package app.config5

interface ToggleSettings {
    val isTrainOrdersEnabled: Boolean
    val dismissed: Boolean
}
