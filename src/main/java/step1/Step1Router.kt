package step1

import androidx.appcompat.app.AlertDialog
import app.navigation3.LoginFragmentFactory
import app.navigation3.OrderNavigator
import app.navigation3.ScreenFactory
import app.telmeRo.TelmeRoSaveRequest
import destinations.FragmentDestination
import io.reactivex.rxjava3.core.Maybe
import telmeRo.edit.TelmeRoEditFragment
import app.dialog2.createPriceChangeDialog
import app.dialog2.createPriceChangeSearchDialog
import app.navigation6.DialogScreen
import com.kupi.R
import navigation.RouteStore
import ru.zenvinex.core.main.model.SegmentId
import stepparams.BaggageStepParams
import webview.StandAloneWebViewLauncher

/**
 * Navigation of the booking flow's first step, on the flow's navigator.
 */
class Step1Router(
    private val router: OrderNavigator,
    private val loginFragmentFactory: LoginFragmentFactory? = null,
) {

    /**
     * The booking flow's graph builds the router with the route store and cart repository of the
     * flow's host as well; the router navigates on the flow's navigator alone.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        router: OrderNavigator,
        routeStore: RouteStore,
        cartRepository: StandAloneWebViewLauncher,
    ) : this(router)

    /**
     * Leaves the current screen of the step.
     */
    fun back() {
        router.exit()
    }

    /**
     * Opens sign-in over the step: the flow's login sheet (ScreenFactory.loginScreen) where the
     * graph hands in its sheet factory, else the app's sign-in, told the step's screen.
     */
    fun openLogin() {
        loginFragmentFactory?.let { router.navigateTo(ScreenFactory.loginScreen(it)) }
            ?: router.openSignIn("first_step_screen")
    }

    /** Closes the step's payment details, as their view model asks. */
    fun close() = back()

    /** Leaves the booking flow from its first step. */
    fun finish() = router.closeFlow()

    /**
     * Tells that the friend's referral code can't be activated for this account.
     */
    fun showActivationUnavailable() {
        router.navigateTo(
            DialogScreen.create { activity ->
                AlertDialog.Builder(activity)
                    .setMessage(R.string.incorrect_referral_code)
                    .setPositiveButton(R.string.close, null)
                    .create()
            }
        )
    }

    /**
     * The fare got dearer since the search: the person goes on at the new price or searches again.
     */
    fun showPriceIncreasedDialog(
        oldPrice: String,
        newPrice: String,
        onRepeatSearch: () -> Unit,
        onContinue: () -> Unit,
    ) {
        router.navigateTo(
            DialogScreen.create { activity ->
                activity.createPriceChangeSearchDialog(oldPrice, newPrice, onContinue, onRepeatSearch)
            }
        )
    }

    /**
     * The fare got cheaper since the search: the person only goes on.
     */
    fun showPriceDecreasedDialog(oldPrice: String, newPrice: String, onContinue: () -> Unit) {
        router.navigateTo(
            DialogScreen.create { activity -> activity.createPriceChangeDialog(oldPrice, newPrice, onContinue) }
        )
    }

    /**
     * Asks for the baggage choice of the selected fare's trip. The request goes to the step's screen
     * while it is shown (its FragmentLifecycleObserver listens under [OPEN_BAGGAGE]).
     */
    fun openBaggage(params: BaggageStepParams) {
        router.sendResult(OPEN_BAGGAGE, params)
    }

    /**
     * Asks for the seats of the railway segment whose choice changed; delivered like [openBaggage],
     * under [SEGMENT_CHANGED].
     */
    fun onSegmentChanged(segmentId: SegmentId) {
        router.sendResult(SEGMENT_CHANGED, segmentId)
    }

    /**
     * Opens the mileage card editor on [request] (a card to edit, or none to add one) and emits the
     * card the person saves or deletes there; empty when the editor is left without a result.
     */
    fun requestTelmeRo(request: TelmeRoSaveRequest): Maybe<TelmeRoSaveRequest> = Maybe.create { emitter ->
        val handler = router.setResultListener(MILE_CARD) { result ->
            if (result is TelmeRoSaveRequest) emitter.onSuccess(result) else emitter.onComplete()
        }
        emitter.setCancellable { handler.dispose() }
        router.navigateTo(FragmentDestination(MILE_CARD) { TelmeRoEditFragment.newInstance(MILE_CARD, request) })
    }

    companion object {
        const val MILE_CARD = "step1_mile_card"
        const val OPEN_BAGGAGE = "step1_open_baggage"
        const val SEGMENT_CHANGED = "step1_segment_changed"
    }
}
