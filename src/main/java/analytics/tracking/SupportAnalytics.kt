/*
 * Implements SupportNavigator by logging taps on support buttons, without opening anything itself.
 * Each method sends a SupportButtonClickEvent with the screen name and a fixed click type of faq,
 * chat or orders.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import support.SupportButtonClickEvent
import support.events.SupportNavigator
import support2.SupportChatTapEvent
import support2.SupportFaqTapEvent

class SupportAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    SupportNavigator {
    /**
     * Faq and chat first send a simple tap event, then the click event. Orders sends only the
     * click event.
     */
    override fun openFaq(screen: String) {
        logSimpleEvent(SupportFaqTapEvent(screen))
        logEvent(
            SupportButtonClickEvent(
                screen = screen,
                clickType = "faq"
            )
        )
    }

    override fun openChat(screen: String) {
        logSimpleEvent(SupportChatTapEvent(screen))
        logEvent(
            SupportButtonClickEvent(
                screen = screen,
                clickType = "chat"
            )
        )
    }

    override fun openOrders(screen: String) {
        logEvent(
            SupportButtonClickEvent(
                screen = screen,
                clickType = "orders"
            )
        )
    }
}
