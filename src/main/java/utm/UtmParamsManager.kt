package utm

import android.net.Uri

/**
 * The attribution store (tag, marker and UTM values of the link or install that brought the user);
 * analytics.attribution.AttributionStorage keeps them in preferences.
 */
interface UtmParamsManager {
    val tag: String
    val marker: String?
    val utmCampaign: String?
    val utmContent: String?
    val utmMedium: String?
    val utmSource: String?
    val utmTerm: String?

    /** Stores the tag and UTM values of [uri]; false when it has no tag. */
    fun applyUri(uri: String, expirationDays: Int): Boolean

    fun applyConversionData(conversionData: Map<String, Any?>, expirationDays: Int)

    fun clearExpiredAttribution()

    /** Whether [link] names a campaign source. */
    fun checkValidUTM(link: String): Boolean = !Uri.parse(link).getQueryParameter("utm_source").isNullOrBlank()
}
