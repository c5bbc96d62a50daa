/*
 * Maps this tracker's four overrides to survey analytics events. Each event carries the caller's
 * source string and is logged through the base class. The mapping does not follow the names:
 * trackShown logs the survey show event and trackClicked logs the score click. trackOpened logs
 * the feedback-form show event, and trackClosed logs the feedback-form submit event.
 */
package inappreview.analytics

import analytics.tracking.BaseAnalytics
import app.whats_new.callbacks.WhatsNewSourceTracker
import analytics.logging.AnalyticsEventLogger
import survey.SurveyFeedbackFormShowEvent
import survey.SurveyFeedbackFormSubmitEvent
import survey.SurveyScoreClickEvent
import survey.SurveyShowEvent

internal class InAppReviewAnalyticsTracker(
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), WhatsNewSourceTracker {

    override fun trackShown(source: String) {
        logEvent(SurveyShowEvent(source = source))
    }

    override fun trackClicked(source: String) {
        logEvent(SurveyScoreClickEvent(source = source))
    }

    override fun trackClosed(source: String) {
        logEvent(SurveyFeedbackFormSubmitEvent(source = source))
    }

    override fun trackOpened(source: String) {
        logEvent(SurveyFeedbackFormShowEvent(source = source))
    }
}
