package app.order.di

import androidx.activity.ComponentActivity
import care.service.ExternalNavigator
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The care screen's way out of the order: the chat is the assistant's screen, the refund
 * agreement the main flow's own.
 */
object NavHostNavigatorFactory {
    @JvmStatic
    fun createNavHostNavigator(activity: ComponentActivity, router: MainFlowRouter): ExternalNavigator =
        object : ExternalNavigator {
            override fun openChat() {
                router.flowRouter.navigateTo("ASSISTANT_KUPI_GPT")
            }

            override fun openRefundAgreement() {
                router.openRefundAgreement()
            }
        }
}
