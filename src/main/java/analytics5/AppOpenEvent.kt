/*
 * Builds the "app.open" event. It has the same location, font scale, account and sign-in keys as
 * the hide event, plus referrer, URL and five UTM values.
 */
package analytics5

import app.params.ReturnParams
import locationparams.toLocationParams

class AppOpenEvent(
    referrer: String?,
    url: String?,
    utmCampaign: String?,
    utmTerm: String?,
    utmSource: String?,
    utmMedium: String?,
    utmContent: String?,
    location: Pair<String, String>?,
    accountId: String?,
    isAccountSignedIn: Boolean,
    fontScale: Float
) : ReturnParams() {

    override val label = "app.open"

    init {
        addAllParams(location?.toLocationParams())
        put("font_scale", fontScale)
        put("account_id", accountId)
        put("is_authorized", isAccountSignedIn)
        put("referrer", referrer)
        put("url", url)
        // The keys are written in source, medium, campaign, content, term order, but the
        // constructor takes campaign and term before source, so callers passing arguments by
        // position must follow the constructor order.
        put("utm_source", utmSource)
        put("utm_medium", utmMedium)
        put("utm_campaign", utmCampaign)
        put("utm_content", utmContent)
        put("utm_term", utmTerm)
    }
}
