package app.navigation3

import account.AccountView
import android.app.Activity
import android.content.Intent
import app.navigation.AppNavigator
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import destinations.ActivityCallbacks
import launchers.OrderLauncher
import routing.AuthRouter
import routing.Screen
import ru.zenvinex.mainflow.MainFlowDestination
import search.RestartSearchIntentProvider

class OrderNavigator(
    private val appRouter: AppNavigator,
    private val account: AccountView,
    private val orderLauncher: OrderLauncher,
    private val restartSearchIntentProvider: RestartSearchIntentProvider,
) : AuthRouter() {

    /**
     * exit runs before closeAll, so this router's own screen leaves before the app stack is
     * cleared.
     */
    fun openMainScreen() {
        exit()
        appRouter.closeAll()
    }

    /**
     * Opens sign-in over the flow; [source] names the screen it was opened from.
     */
    fun openSignIn(source: String) {
        appRouter.openSource(source)
    }

    fun openProfile() {
        exit()
        // Signed-out users only get the exit; no orders screen opens.
        if (account.isSignedIn) {
            appRouter.openOrders()
        }
    }

    /**
     * Shows a dialog screen of the flow over the current step.
     */
    fun showDialog(screen: Screen) {
        navigateTo(screen)
    }

    /**
     * Hands a bottom-sheet dialog's result to the listener set for its request id.
     */
    fun handleDialogResult(requestId: String, result: ZenvinexBottomSheetDialogFragment.DialogResult) {
        sendResult(requestId, result)
    }

    /**
     * Closes the screen on top of the current step (a selector opened from it), so the step goes on.
     */
    fun openNextStep() {
        exit()
    }

    /**
     * Leaves the booking flow: its whole chain, and with it the flow's screen.
     */
    fun closeFlow() {
        finishChain()
    }

    /**
     * Starts the booking flow again from the same launch (a new booking of the same variant), in
     * place of the current one.
     */
    fun restartFlow() {
        replaceScreen(
            ActivityCallbacks { context ->
                Intent((context as Activity).intent)
            }
        )
    }

    fun restartSearch() {
        exit()
        navigateTo(
            ActivityCallbacks { context ->
                restartSearchIntentProvider.createIntent(context)
            }
        )
    }


    fun openOrderFromDeeplink(
        token: String?,
        oblavoReason: MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason?,
        deeplinkSource: MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource?,
        fromSource: MainFlowDestination.BookingDestination.FromSource?,
    ) {
        if (token != null) {
            val intent = orderLauncher.createIntent(
                token,
                oblavoReason,
                deeplinkSource,
                fromSource,
            )
            navigateTo(
                ActivityCallbacks { intent }
            )
        }
        // This runs whether or not a token was given, so a null token still ends on the orders
        // screen for signed-in users.
        openProfile()
    }
}
