package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Reads the attribution of a link that opened the app: the campaign and UTM tags of its query,
 * the text of the pressed notification button, and the app or site that referred to it.
 */
object DeepLinkParser {

    class DeepLinkData(
        val campaign: String?,
        val buttonText: String?,
        val referrer: String?,
        val utmContent: String?,
        val utmMedium: String?,
        val utmSource: String?,
        val utmTerm: String?,
    )

    fun parse(intent: Intent, activity: Activity): DeepLinkData {
        val link: Uri? = intent.data
        fun query(key: String): String? = link?.takeIf { it.isHierarchical }?.getQueryParameter(key)
        return DeepLinkData(
            campaign = query("utm_campaign") ?: query("campaign"),
            buttonText = intent.getStringExtra(EXTRA_BUTTON_TEXT) ?: query("button_text"),
            referrer = activity.referrer?.toString(),
            utmContent = query("utm_content"),
            utmMedium = query("utm_medium"),
            utmSource = query("utm_source"),
            utmTerm = query("utm_term"),
        )
    }

    private const val EXTRA_BUTTON_TEXT = "notificationButtonText"
}
