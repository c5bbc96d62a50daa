/*
 * Implements ParamActionListener: each of the four callbacks wraps the given AuthSession in one
 * event and sends it through logEvent. No state is kept between calls.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import analytics2.ExitAction
import analytics2.ParamActionListener
import analytics.vip.CancellationClickEvent
import analytics.vip.CancellationSelectEvent
import analytics.vip.CancellationSuccessEvent
import analytics.vip.VipClickEvent

class ProfileAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    ParamActionListener {

    override fun onParamShown(param: AuthSession) {
        logEvent(CancellationClickEvent(param))
    }

    override fun onParamSelected(param: AuthSession) {
        logEvent(VipClickEvent(param))
    }

    /**
     * This is the only callback that adds data beyond the session: the chosen ExitAction is passed
     * along with it.
     */
    override fun onParamAction(param: AuthSession, action: ExitAction) {
        logEvent(CancellationSelectEvent(param, action))
    }

    override fun onParamCleared(param: AuthSession) {
        logEvent(CancellationSuccessEvent(param))
    }
}
