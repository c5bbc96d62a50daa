package app.order.di

import flights.onlinereg.Router
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The order graph's providers that build a screen's router over the order flow's MainFlowRouter.
 */
object ComponentAccessors {

    /** The online registration screen's router: back and errors go to the order flow. */
    @JvmStatic
    fun createRatingNavigator(mainFlowRouter: MainFlowRouter): Router = object : Router {
        override fun goBack() = mainFlowRouter.goBack()

        override fun showError(throwable: Throwable) = mainFlowRouter.showError(throwable)
    }
}
