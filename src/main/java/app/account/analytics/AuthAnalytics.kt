/*
 * Turns AuthListener callbacks from the reset-password flow into analytics events, sent through
 * the logEvent and logSimpleEvent helpers inherited from BaseAnalytics. The class holds no state
 * of its own. Each callback builds its event from the arguments and sends it at once. The event
 * chosen does not always echo the callback name, so check the mapping here before relying on it in
 * reports.
 */
package app.account.analytics

import analytics.resetpassword.ForgetPasswordTapEvent
import analytics.resetpassword.ResetPasswordClickEvent
import analytics.resetpassword.ResetPasswordCompletedEvent
import analytics.resetpassword.ResetPasswordErrorEvent
import analytics.resetpassword.ResetPasswordFailureEvent
import analytics.resetpassword.ResetPasswordOpenEvent
import analytics.resetpassword.ResetPasswordShowEvent
import analytics.resetpassword.ResetPasswordStartEvent
import analytics.resetpassword.ResetPasswordSubmitEvent
import analytics.resetpassword.ResetPasswordSuccessEvent
import analytics.tracking.BaseAnalytics
import altevo.AuthListener
import altevo.LoginCallbacks
import analytics.logging.AnalyticsEventLogger

class AuthAnalytics(
    analyticsEventLogger: AnalyticsEventLogger
): BaseAnalytics(analyticsEventLogger), AuthListener {

    /**
     * The error may be null and is passed into the failure event unchanged. It goes through the
     * simple channel only.
     */
    override fun onError(error: Throwable?) {
        logSimpleEvent(
            ResetPasswordFailureEvent(
                error = error
            )
        )
    }

    override fun onClose() {
        // Closing the flow is recorded as the submit event, not a close event.
        logEvent(ResetPasswordSubmitEvent())
    }

    override fun onErrorMessage(errorStatus: String?, errorMessage: String?) {
        logEvent(
            ResetPasswordErrorEvent(
                errorStatus = errorStatus,
                errorMessage = errorMessage
            )
        )
    }

    override fun onRetryClick() {
        // A retry click is recorded as the completed event, through the simple channel.
        logSimpleEvent(ResetPasswordCompletedEvent())
    }

    override fun onEmailConfirmed(email: String?) {
        logEvent(
            ResetPasswordSuccessEvent(email = email)
        )
    }

    override fun onSkip() {
        // Skipping sends two events in this order: the full click event first, then the
        // forgot-password tap through the simple channel.
        logEvent(ResetPasswordClickEvent())
        logSimpleEvent(ForgetPasswordTapEvent())
    }

    /**
     * The button type is forwarded as the LoginCallbacks enum value without conversion.
     */
    override fun onButtonPressed(email: String?, button: LoginCallbacks.ButtonType) {
        logEvent(
            ResetPasswordOpenEvent(email = email, button = button)
        )
    }

    override fun onEmailChanged(email: String?) {
        logEvent(
            ResetPasswordStartEvent(email = email)
        )
    }

    override fun onComplete() {
        // Completion is recorded as the show event.
        logEvent(ResetPasswordShowEvent())
    }

}
