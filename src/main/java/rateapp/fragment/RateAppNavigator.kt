/*
 * View model whose single action exits the current screen through the router from RateAppRouter.
 */
package rateapp.fragment

import app.fragment.BaseViewModel
import app.resources.RateAppRouter
import javax.inject.Inject

class RateAppNavigator @Inject constructor(private val rateAppRouter: RateAppRouter) : BaseViewModel() {

    fun closeRateApp() {
        rateAppRouter.router().exit()
    }
}
