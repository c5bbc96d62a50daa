/*
 * Callback interface notified through onResumed; it takes no arguments and returns nothing.
 */
package app.lifecycle

interface LifecycleCallback {

    fun onResumed()
}
