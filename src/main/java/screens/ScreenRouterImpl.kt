package screens

import app.navigation3.OrderNavigator
import java.io.Serializable
import navigation2.ScreenRouter

/**
 * The booking flow's screen router (ActivityComponent.screenRouter), which the flow's sign-in sheet
 * (ScreenFactory.loginScreen, AuthScreenFragment) is given: the sheet's flow, once it ends (signed in,
 * or left from its first screen), leaves on the booking flow's own navigator, so the step under it
 * goes on; the app's other screens are the app's screen router's.
 */
class ScreenRouterImpl(
    appScreens: ScreenRouter,
    private val router: OrderNavigator,
) : ScreenRouter by appScreens {

    override fun openScreen(screenKey: String?, orderToken: String?, screenData: Serializable?) {
        router.exit()
    }
}
