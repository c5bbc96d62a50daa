/*
 * Back-press hook whose defaults do nothing and report no back step.
 */
package app.navigation

interface BackHandler {
    fun onBack() {}
    fun canGoBack(): Boolean = false
}
