/*
 * Reports the email step of login as analytics events and implements LoginCallbacks. Most
 * callbacks build one event from their arguments and send it through the BaseAnalytics helpers.
 * Some callbacks add a simple-channel twin. Account selection also calls the logger's trackEvent
 * directly, with values read from the environment repository at call time.
 */
package app.account.analytics

import analytics.tracking.BaseAnalytics
import altevo.LoginCallbacks
import emailevents.AccountLinkedEvent
import emailevents.AccountRegisteredEvent
import emailevents.AccountSelectedEvent
import emailevents.CancelEvent
import emailevents.ContinueEvent
import emailevents.ContinueSimpleEvent
import emailevents.EmailButtonClickEvent
import emailevents.EmailEnteredEvent
import emailevents.EmailErrorEvent
import emailevents.EmailErrorStatusEvent
import emailevents.EmailFailureEvent
import environment.AppEnvironmentRepository
import analytics.logging.AnalyticsEventLogger

class EmailAnalytics(
    appEnvironmentRepository: AppEnvironmentRepository,
    analyticsEventLogger: AnalyticsEventLogger
): BaseAnalytics(analyticsEventLogger), LoginCallbacks {

    /**
     * Kept only so that onAccountSelected can read visitId and clientId when it runs.
     */
    private val appEnvironment = appEnvironmentRepository

    override fun onErrorStatus(errorStatus: String?, errorMessage: String?) {
        logEvent(
            EmailErrorStatusEvent(
                errorStatus = errorStatus,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * An email error is logged twice. The full event keeps the email and the throwable, while the
     * simple failure event carries only the throwable.
     */
    override fun onEmailError(email: String?, throwable: Throwable?) {
        logEvent(
            EmailErrorEvent(
                email = email,
                throwable = throwable
            )
        )

        logSimpleEvent(
            EmailFailureEvent(
                throwable = throwable
            )
        )
    }

    override fun onEmailEntered(email: String?) {
        logEvent(
            EmailEnteredEvent(
                email = email
            )
        )
    }

    override fun onButtonClick(email: String?, button: LoginCallbacks.ButtonType) {
        logEvent(
            EmailButtonClickEvent(
                email = email,
                buttonType = button
            )
        )
    }

    override fun onContinue() {
        // A full continue event and its simple counterpart are sent, in that order.
        logEvent(ContinueEvent())
        logSimpleEvent(ContinueSimpleEvent())
    }

    override fun onAccountLinked(email: String?, accountId: String?) {
        logEvent(AccountLinkedEvent(email, accountId))
    }

    override fun onCancel() {
        logEvent(CancelEvent())
    }

    /**
     * A selected account is logged first as the registration event, then as a raw tracker event,
     * then as the simple selection event. Reordering would change the order the logger receives
     * them.
     */
    override fun onAccountSelected(email: String?, accountId: String?) {
        logEvent(AccountRegisteredEvent(email, accountId))
        // This bypasses the BaseAnalytics helpers and uses a fixed event name with two fixed
        // parameter keys. The visit and client IDs are read fresh from the environment at call
        // time.
        analyticsEventLogger.trackEvent(
            eventName = "af_complete_registration",
            parameters = mapOf(
                Pair(
                    "af_visit_id",
                    appEnvironment.visitId
                ),
                Pair(
                    "af_client_id",
                    appEnvironment.clientId
                )
            )
        )
        logSimpleEvent(AccountSelectedEvent(email, accountId))
    }

}
