/*
 * Analytics event labelled marketing_push.click whose click target comes from the notification's
 * button text, not its campaign.
 */
package app.analytics

import app.params.ReturnParams
import notification2.NotificationAnalyticsParams

class VallaNexClickEvent(
    params: NotificationAnalyticsParams
) : ReturnParams() {

    override val label = "marketing_push.click"

    init {
        setClickTarget(params.buttonText)
    }
}
