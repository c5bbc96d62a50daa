package booking.routing

import app.navigation.AppNavigator
import app.telmeRo.TelmeRoDialogContract
import app.telmeRo.TelmeRoSaveRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.api.booking.model.AirlineJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.HashMap

class RouterNavigator(private val appRouter: AppNavigator) : TelmeRoDialogContract {

    override fun save(requestId: Any, state: TelmeRoSaveRequest): Completable {
        return subscribeRoute { navigateToRequest(requestId, state, this) }

    }

    override fun loadAirlines(availableAirlines: HashMap<String, AirlineJson>): Maybe<String> {
        // The available airlines map is sent with the "AIRLINES" action, and the returned Maybe
        // yields a String.
        return appRouter.actionAsync("AIRLINES", availableAirlines)
    }

    override fun selectAirline(requestId: Int, airlineCode: String): Completable {
        return subscribeRoute { navigateToCode(requestId, airlineCode, this) }
    }

    /**
     * The block is handed to Completable.fromAction rather than run here, and runRoute applies it to appRouter. The
     * caller receives the Completable built by subscribeOn(AndroidSchedulers.mainThread()).
     */
    private fun subscribeRoute(block: AppNavigator.() -> Unit): Completable {
        return Completable.fromAction { runRoute(block, this) }.subscribeOn(AndroidSchedulers.mainThread())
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
