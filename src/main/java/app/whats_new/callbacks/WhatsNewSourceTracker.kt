/*
 * Contract for recording four lifecycle actions, each tagged with a source string.
 */
package app.whats_new.callbacks

interface WhatsNewSourceTracker {

    fun trackShown(source: String)

    fun trackClicked(source: String)

    fun trackClosed(source: String)

    fun trackOpened(source: String)

}
