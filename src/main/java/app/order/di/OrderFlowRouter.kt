package app.order.di

import app.refund.navigation.RefundScreenController
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/** The order flow's router over the main flow and the refund screens (OrderFlowRouterFactory); nothing reads a member of it. */
class OrderFlowRouter(router: MainFlowRouter, controller: RefundScreenController)
