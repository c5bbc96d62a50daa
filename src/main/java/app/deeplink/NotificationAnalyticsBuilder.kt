package app.deeplink

import android.app.Activity
import android.content.Intent
import notification2.NotificationAnalyticsParams

/**
 * The analytics params of a notification that opened the app by an intent action: the action is
 * the type (the intent's own notification type wins when the two are merged), the link is the
 * url, and the app or site that sent the intent is the referrer.
 */
object NotificationAnalyticsBuilder {

    fun build(
        intent: Intent,
        intentAction: String,
        deviceModel: String,
        accountId: String,
        isAccountSignedIn: Boolean,
        activity: Activity,
    ): NotificationAnalyticsParams = NotificationAnalyticsParams(
        type = intentAction,
        url = intent.dataString,
        referrer = activity.referrer?.toString(),
        deviceModel = deviceModel,
        accountId = accountId,
        isAccountSignedIn = isAccountSignedIn,
    )
}
