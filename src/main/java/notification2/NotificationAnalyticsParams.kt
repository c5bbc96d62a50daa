/*
 * Carries notification analytics fields and turns them into an event property map. toAnalyticsMap
 * always includes type and campaign, then adds only the optional fields that are non-null. merge
 * combines two instances field by field with fixed precedence rules. The device model, account id
 * and sign-in flag take part in merging but never appear in either map.
 */
package notification2

data class NotificationAnalyticsParams(
    val type: String,
    val campaign: String? = null,
    val url: String? = null,
    val buttonText: String? = null,
    val utmTerm: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmContent: String? = null,
    val referrer: String? = null,
    val deviceModel: String? = null,
    val accountId: String? = null,
    val isAccountSignedIn: Boolean? = null,
) {

    /**
     * The campaign key is spelled "compaign" as written. Its value may be null here, unlike the
     * keys added in toAnalyticsMap.
     */
    fun typeAndCampaign(): Map<String, String?> {
        return mapOf(
            "type" to type,
            "compaign" to campaign,
        )
    }

    fun toAnalyticsMap(): Map<String, Any?> {
        // When campaign is non-null, it appears under both "compaign" and "campaign". On a key
        // clash the right-hand map would win, but the two maps share no keys.
        return typeAndCampaign() + buildMap {
            referrer?.let { put("referrer", it) }
            url?.let { put("url", it) }
            buttonText?.let { put("button_text", it) }
            campaign?.let { put("campaign", it) }
            utmTerm?.let { put("utm_term", it) }
            utmSource?.let { put("utm_source", it) }
            utmMedium?.let { put("utm_medium", it) }
            utmContent?.let { put("utm_content", it) }
        }
    }

    fun merge(other: NotificationAnalyticsParams): NotificationAnalyticsParams {
         // The type comes from other unless it is empty or "undefined". The device and account
         // fields always come from other, even when null. The remaining fields keep this value and
         // fall back to other. Example: this(type="push", url=null, campaign="a") merged with
         // other(type="undefined", url="u", campaign="b") gives type="push", url="u",
         // campaign="a".
         return NotificationAnalyticsParams(
             type = if (other.type.isNotEmpty() && other.type != "undefined") other.type else this.type,
             deviceModel = other.deviceModel,
             accountId = other.accountId,
             isAccountSignedIn = other.isAccountSignedIn,
             referrer = this.referrer ?: other.referrer,
             url = this.url ?: other.url,
             buttonText = this.buttonText ?: other.buttonText,
             campaign = this.campaign ?: other.campaign,
             utmTerm = this.utmTerm ?: other.utmTerm,
             utmSource = this.utmSource ?: other.utmSource,
             utmMedium = this.utmMedium ?: other.utmMedium,
             utmContent = this.utmContent ?: other.utmContent
        )
    }
}
