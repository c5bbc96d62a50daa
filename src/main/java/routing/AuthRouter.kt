package routing

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * Router of the sign-in flow. Besides Cicerone's commands it takes the flow's own verbs: open,
 * navigate and forwardTo put a screen on top, replaceWith swaps the current one, goBack and back
 * leave it; setResult hands a result to the listener set for its key.
 */
open class AuthRouter : Router() {

    fun open(screen: Screen) = navigateTo(screen)

    fun navigate(screen: Screen) = navigateTo(screen)

    fun launch(screen: Screen) = navigateTo(screen)

    fun forwardTo(screen: Screen) = navigateTo(screen)

    fun replaceWith(screen: Screen) = replaceScreen(screen)

    fun goBack() = exit()

    fun back() = exit()

    fun setResult(key: String, data: Any) = sendResult(key, data)
}
