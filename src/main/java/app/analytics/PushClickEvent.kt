/*
 * Analytics event labelled push.click, whose click target is set from the notification's campaign.
 */
package app.analytics

import app.params.ReturnParams
import notification2.NotificationAnalyticsParams

class PushClickEvent(
    params: NotificationAnalyticsParams
) : ReturnParams() {

    override val label = "push.click"

    init {
        setClickTarget(params.campaign)
    }
}
