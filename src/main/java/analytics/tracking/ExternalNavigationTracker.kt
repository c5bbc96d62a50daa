/*
 * Reports each support-button tap as two analytics events: a simple tap event, followed by a full
 * click event.
 */
package analytics.tracking

import support.SupportBlockTapEvent
import support.SupportButtonClickEvent
import support.events.SupportEventTracker
import analytics.logging.AnalyticsEventLogger

class ExternalNavigationTracker(
  analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger),
  SupportEventTracker {

  override fun sendSupportButtonClickEvent(externalScreenName: String?, source: String, destination: String, reason: String) {
    // A null external screen name falls back to the source, so the tap event always carries a
    // name.
    logSimpleEvent(SupportBlockTapEvent(externalScreenName ?: source))
    logEvent(SupportButtonClickEvent(source, reason, destination))
  }
}
