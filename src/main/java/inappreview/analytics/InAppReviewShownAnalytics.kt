/*
 * Logs a store-show survey event, with no source, each time onComplete() is called.
 */
package inappreview.analytics

import analytics.tracking.BaseAnalytics
import app.whats_new.callbacks.OnCompleteListener
import analytics.logging.AnalyticsEventLogger
import survey.SurveyStoreShowEvent

internal class InAppReviewShownAnalytics(
    analyticsEventLogger: AnalyticsEventLogger,
) : BaseAnalytics(analyticsEventLogger), OnCompleteListener {

    override fun onComplete() {
        logEvent(SurveyStoreShowEvent())
    }
}
