package app.order.di

import app.refund.navigation.RefundScreenController
import routing.Navigator
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The refund flow's router. Leaving the flow, or going back from its first screen, is a step back
 * in the main flow that holds it.
 */
interface OrderRouterModule {
    companion object {
        @JvmStatic
        fun provideRefundRouter(mainFlowRouter: MainFlowRouter): RefundScreenController =
            RefundScreenController(object : RefundScreenController.ExternalRouter {
                override fun exitFlow() = mainFlowRouter.goBack()
                override fun goBack() = mainFlowRouter.goBack()
            })

        /** The holder that the order's host attaches the refund flow's screen navigator to. */
        @JvmStatic
        fun provideRouterHolder(controller: RefundScreenController): Navigator<RefundScreenController> =
            Navigator(controller)
    }
}
