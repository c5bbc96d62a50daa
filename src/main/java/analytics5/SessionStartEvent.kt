/*
 * Builds the "session.start" event, which describes the session's environment: provider, screen
 * size, theme, account, sign-in state, font scale and location, then referrer, URL and UTM values.
 * Unlike the hide and open events, location here is non-null and isAccountSignedIn is nullable.
 */
package analytics5

import android.graphics.Point
import app.params.ReturnParams
import locationparams.toLocationParams
import ru.zenvinex.core.main.model.AppTheme

class SessionStartEvent(
    referrer: String?,
    url: String?,
    utmCampaign: String?,
    utmTerm: String?,
    utmSource: String?,
    utmMedium: String?,
    utmContent: String?,
    accountId: String?,
    isAccountSignedIn: Boolean?,
    location: Pair<String, String>,
    provider: String?,
    screenSize: Point,
    appTheme: AppTheme,
    fontScale: Float
) : ReturnParams() {

    override val label = "session.start"

    init {
        put("provider", provider)
        // Width and height come from the Point's x and y.
        put("screen_width", screenSize.x)
        put("screen_height", screenSize.y)
        // The theme is sent as its code property.
        put("app_theme", appTheme.code)
        put("account_id", accountId)
        put("is_authorized", isAccountSignedIn)
        put("font_scale", fontScale)
        addAllParams(location.toLocationParams())

        put("referrer", referrer)
        put("url", url)
        put("utm_source", utmSource)
        put("utm_medium", utmMedium)
        put("utm_campaign", utmCampaign)
        put("utm_content", utmContent)
        put("utm_term", utmTerm)
    }
}
