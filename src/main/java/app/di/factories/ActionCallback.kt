/*
 * Declares a single no-argument callback that implementations run on demand.
 */
package app.di.factories

interface ActionCallback {
    fun invoke()
}
