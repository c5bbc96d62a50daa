/*
 * Turns a notification-opening Intent into analytics parameters. The deep-link data is taken from
 * DeepLinkParser and combined with the caller's account and device values. The notification type
 * comes from the link path or from an extra.
 */
package push.deeplink

import android.app.Activity
import android.content.Intent
import app.deeplink.DeepLinkParser
import notification2.NotificationAnalyticsParams

fun Intent.buildParams(
    accountId: String,
    isAccountSignedIn: Boolean,
    deviceModel: String,
    activity: Activity,
): NotificationAnalyticsParams {
    // Parsing happens on each call, so callers that build params twice parse the intent twice.
    val deepLinkData = DeepLinkParser.parse(
        intent = this,
        activity = activity,
    )
    // With the default argument, getNotificationType falls back to "undefined" and so never
    // returns null here, which means requireNotNull does not throw.
    return NotificationAnalyticsParams(
        type = requireNotNull(getNotificationType()),
        campaign = deepLinkData.campaign,
        buttonText = deepLinkData.buttonText,
        referrer = deepLinkData.referrer,
        utmContent = deepLinkData.utmContent,
        utmMedium = deepLinkData.utmMedium,
        utmSource = deepLinkData.utmSource,
        utmTerm = deepLinkData.utmTerm,
        deviceModel = deviceModel,
        accountId = accountId,
        isAccountSignedIn = isAccountSignedIn,
    )
}

/**
 * A non-null default makes the result non-null. parseNotification passes null so that a missing
 * type stays null.
 */
fun Intent.getNotificationType(defaultType: String? = "undefined"): String? {
    return when {
        // Ссылки на чат Intercom отслеживаются отдельно, по path
        data?.path?.contains("intercom") == true -> NOTIFICATION_INTERCOM
        else -> getStringExtra(NOTIFICATION_TYPE) ?: defaultType
    }
}
