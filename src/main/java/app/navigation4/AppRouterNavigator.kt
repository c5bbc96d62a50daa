/*
 * Implements ScreenRouter by passing each call to AppNavigator, mostly as fixed string keys for
 * actions or destinations. openScreen is the only method that branches: it first opens main, then
 * routes a key only when a key is given and the account is signed in.
 */
package app.navigation4

import account.AccountView
import app.navigation.AppNavigator
import navigation2.ScreenRouter
import java.io.Serializable

/** Router that directs the user to different app sections. */
class AppRouterNavigator(private val appRouter: AppNavigator, private val account: AccountView) : ScreenRouter {

    override fun navigateBack() {
        appRouter.action("DIALOG_INTERNET_REQUIRED")
    }

    override fun navigateToRoot() {
        appRouter.popBackStack()
    }

    override fun openLink(linkId: Int) {
        appRouter.navigateToWithData("WEB_VIEW_ACTIONS", linkId)
    }

    override fun closeScreen() {
        appRouter.action("DIALOG_COMMON_ERROR")
    }

    override fun showLoading() {
        appRouter.navigateTo("PROFILE")
    }

    override fun openScreen(screenKey: String?, orderToken: String?, screenData: Serializable?) {
        // This runs before the null and sign-in checks, so an early return still leaves main open.
        appRouter.openMain()
        if (screenKey == null) {
            return
        }
        val isAuthorized = account.isSignedIn()
        if (!isAuthorized) {
            return
        }
        // Only "CHAT", "ORDER" and "ORDER_LIST" get special handling. Any other key goes to action
        // together with screenData, which the other branches ignore.
        when (screenKey) {
            "CHAT" -> appRouter.closeAll()
            "ORDER" -> {
                // An "ORDER" key without a token stops after main, and no fallback action is sent.
                if (orderToken == null) {
                    return
                }
                appRouter.toOrder(orderToken)
            }

            "ORDER_LIST" -> appRouter.navigateTo(screenKey)
            else -> appRouter.action(screenKey, screenData)
        }
    }

    override fun restart() {
        appRouter.action("DIALOG_ERROR", Exception())
    }

}
