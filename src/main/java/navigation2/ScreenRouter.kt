/*
 * Declares the navigation commands that screens can issue, such as going back, opening screens or
 * restarting.
 */
package navigation2

import java.io.Serializable

interface ScreenRouter {
    fun navigateBack()

    fun navigateToRoot()

    fun openLink(linkId: Int)

    fun closeScreen()

    fun showLoading()

    fun openScreen(screenKey: String?, orderToken: String?, screenData: Serializable?)

    fun restart()
}
