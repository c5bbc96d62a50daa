package mainscreen

import app.fragment.BaseViewModel
import app.navigation.AppNavigator

/**
 * The bottom bar's taps. Each tab is reached through the router's tab command that shows it
 * (MainFlowNavigator maps each of these router calls to one tab).
 */
class NavigationViewModel(private val router: AppNavigator) : BaseViewModel() {

    fun openSearch() = router.clearSession()

    fun openHotels() = router.navigateUp()

    fun openOrders() = router.openOrders()

    fun openSupport() = router.closeAll()

    fun openProfile() = router.openProfile()

    /**
     * Opens the sign-in flow; [source] tells where it was started from.
     */
    fun openLogin(source: String) = router.openSource(source)
}
