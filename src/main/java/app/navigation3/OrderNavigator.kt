package app.navigation3

import account.AccountView
import app.navigation.AppNavigator
import destinations.ActivityCallbacks
import launchers.OrderLauncher
import routing.AuthRouter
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

    fun openProfile() {
        exit()
        // Signed-out users only get the exit; no orders screen opens.
        if (account.isSignedIn) {
            appRouter.openOrders()
        }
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
