/*
 * Checks that each analytics callback logs the expected event names in order. The logger records
 * the event name from both log and logSimple into one list, while sendEvent and trackEvent record
 * nothing. A callback that writes through both methods therefore shows two names per call.
 */
package analytics

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BookingAnalytics
import analytics.tracking.ProfileChangeAnalyticsTracker
import analytics.tracking.SupportAnalytics
import app.di.AnalyticsModule
import app.order.state.OrderStore
import app.order.state.PaymentStore
import orders.OrderRepository
import order.analytics.RefundAnalyticsTracker
import support.form.VelveZoParams
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The analytics callbacks log the events that their names say, in both sinks. */
class AnalyticsCallbacksTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test starts with an
     * empty list.
     */
    private val logged = mutableListOf<String>()
    private val logger = object : AnalyticsEventLogger {
        override fun log(event: String, params: Map<String, Any?>) { logged += event }
        override fun logSimple(event: String, params: Map<String, Any?>) { logged += event }
        override fun sendEvent(event: String, params: Map<String, Any?>) {}
        override fun trackEvent(eventName: String, parameters: Map<String, Any?>?) {}
        override fun getMediaSource(): String? = null
        override fun getCampaign(): String? = null
    }

    @Test
    fun aBookingStartLogsTheOpenEventAndACancelTheCloseEvent() {
        BookingAnalytics(logger).apply { onBookingStarted(); onBookingCancelled() }
        assertEquals(listOf("app.whats_new.open", "app.whats_new.close"), logged)
    }

    @Test
    fun languageAndCurrencyChangesAreLoggedUnderTheirOwnLabels() {
        val tracker = ProfileChangeAnalyticsTracker(logger)
        tracker.sendLanguageChanged("anna@example.org", "7", "RU", "RUB", "ru", "en")
        tracker.sendCurrencyChanged("anna@example.org", "7", "RU", "en", "RUB", "EUR")
        // Each change shows up as two names, and all language names come before the currency ones
        // because that is the order of the calls.
        assertEquals(
            listOf(
                "account.settings.language.select", "settings.language_select",
                "account.settings.currency.select", "settings.currency_select",
            ),
            logged
        )
    }

    @Test
    fun openingTheFaqAndTheChatLogTheirOwnTaps() {
        SupportAnalytics(logger).apply { openFaq("profile"); openChat("profile") }
        // Only names ending in ".tap" are compared, so any other events these calls log are
        // ignored.
        assertEquals(listOf("support.faq.tap", "support.chat.tap"), logged.filter { it.endsWith(".tap") })
    }

    @Test
    fun showingTheSurveyLogsTheShowEventAndAClickTheScoreClickEvent() {
        AnalyticsModule.createEventBuilder(logger).apply { trackShown("settings"); trackClicked("settings") }
        assertEquals(listOf("survey.show", "survey.score.click"), logged)
    }

    @Test
    fun showingTheSupportFormLogsTheShowEventAndClosingItTheSuccessEvent() {
        // no open booking and no payment details
        val orders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ -> null } as OrderRepository
        val params = VelveZoParams(accountId = "7", email = "anna@example.org")
        // OrderStore sits on a repository proxy that returns null from every method, so no order
        // or payment details are known while the form events are logged.
        RefundAnalyticsTracker(OrderStore(orders), PaymentStore(), logger).apply { onVelveZoShown(params); onVelveZoClosed(params) }
        assertEquals(listOf("order_other_actions.show", "order_other_actions.success"), logged)
    }
}
