package booking.routing

import app.navigation.AppNavigator
import telmero.TelmeRoDialogContract
import telmero.TelmeRoSaveRequest
import qg.b_2
import qg.j_2
import ru.zenvinex.api.booking.model.AirlineJson
import sg.a_2
import java.util.HashMap

class RouterNavigator(private val appRouter: AppNavigator) : TelmeRoDialogContract {

    override fun saveTelmeRo(requestId: Any, state: TelmeRoSaveRequest): b_2 {
        return subscribeRoute { navigateToRequest(requestId, state, this) }

    }

    override fun loadAirlines(availableAirlines: HashMap<String, AirlineJson>): j_2<String> {
        // The available airlines map is sent with the "AIRLINES" action, and the returned j_2
        // yields a String.
        return appRouter.actionAsync("AIRLINES", availableAirlines)
    }

    override fun navigateToAirline(requestId: Int, airlineCode: String): b_2 {
        return subscribeRoute { navigateToCode(requestId, airlineCode, this) }
    }

    /**
     * The block is handed to b_2.x rather than run here, and runRoute applies it to appRouter. The
     * caller receives the b_2 built by N(a_2.a()).
     */
    private fun subscribeRoute(block: AppNavigator.() -> Unit): b_2 {
        return b_2.x { runRoute(block, this) }.N(a_2.a())
    }

    private fun runRoute(block: AppNavigator.() -> Unit, router: RouterNavigator) {
        router.appRouter.block()
    }

    private fun navigateToRequest(
        requestId: Any,
        cardData: TelmeRoSaveRequest,
        route: AppNavigator
    ) {
        // Throws ClassCastException if requestId is not an Int.
        route.setResult(requestId as Int, cardData)
    }

    private fun navigateToCode(requestCode: Int, airlineCode: String, route: AppNavigator) {
        // The airline code is delivered as the result for requestCode.
        route.setResult(requestCode, airlineCode)
    }

}
