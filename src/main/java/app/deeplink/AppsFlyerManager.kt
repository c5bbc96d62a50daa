/*
 * Wraps the AppsFlyer SDK. start registers a conversion listener and starts tracking, and the
 * other methods forward deep links, push data, events, host, store and uninstall token to the SDK
 * singleton. Conversion results update mediaSource and campaign and feed UTM parameters to
 * UtmParamsManager. App-open attributions become AttributionResult values handed to
 * attributionCallback, and the setter replays one buffered result to a new subscriber.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.events2.R
import app.attribution.AttributionResult
import environment.AppEnvironmentRepository
import utm.UtmParamsManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import ru.zenvinex.core.main.utils.sha256Hex

class AppsFlyerManager(
        private val application: Application,
        private val utmParamsManager: UtmParamsManager,
        private val appEnvironmentRepository: AppEnvironmentRepository,
) {

    var mediaSource: String? = null
    var campaign: String? = null
    // Пока подписчика нет, результат атрибуции сохраняется и передаётся первому подписчику
    var attributionCallback: ((AttributionResult) -> Unit)? = { pendingAttribution = it }
        set(value) {
            // While the callback is null, new attribution results are dropped, because the
            // listener invokes it through a safe call and nothing buffers them.
            field = value

            // Если новый коллбек null, значит от него отписались, в таком случае пока не вызываем
            if (value != null) {
                pendingAttribution?.let {
                    value(it)
                    pendingAttribution = null
                }
            }
        }

    /**
     * Receives every non-null conversion map, organic or not, before any filtering.
     */
    var conversionCallback: ((Map<String, Any>) -> Unit)? = null

    private val attributionListener = object : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            if (conversionData == null) return
            conversionCallback?.invoke(conversionData)
            // A missing or non-Boolean flag counts as not first launch. Media source and campaign
            // become null when they are absent or not strings.
            val isFirstLaunch = conversionData["is_first_launch"] as? Boolean ?: false
            val mediaSource = conversionData["media_source"] as? String
            val campaign = conversionData["campaign"] as? String
            // Organic conversions leave the stored mediaSource and campaign unchanged.
            if (conversionData["af_status"] == "Non-organic") {
                this@AppsFlyerManager.mediaSource = mediaSource
                this@AppsFlyerManager.campaign = campaign

                // Conversion UTM data is applied only on first launch and kept for 30 days,
                // whereas UTMs from a link are kept for 7 days.
                if (isFirstLaunch) {
                    utmParamsManager.applyConversionData(conversionData, expirationDays = 30)
                }
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
        }

        // deepLink is built first, so the link's UTMs are saved before the campaign is read. A
        // link with af_dp=x and c=y yields deepLink x and campaign y, and with no link both are
        // null.
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
            attributionCallback?.invoke(
                    AttributionResult(
                            deepLink = parseDeepLink(attributionData),
                            campaign = parseCampaignFromLink(attributionData)
                    )
            )
        }

        override fun onAttributionFailure(errorMessage: String) {
        }
    }

    private fun parseCampaignFromLink(attributionData: MutableMap<String, String>): String? {
        val utmLink = attributionData["link"]
        val uri = utmLink?.let { Uri.parse(it) }
        return uri?.getQueryParameter(AF_UTM_CAMPAIGN)
    }

    private fun parseDeepLink(attributionData: MutableMap<String, String>): String? {
        val utmLink = attributionData["link"]
        saveUtmLink(utmLink)
        val deepLinkInfo = utmLink
            ?.let { Uri.parse(it).getQueryParameter(AF_DEEP_LINK) }
        return deepLinkInfo
    }

    private fun saveUtmLink(utmLink: String?) {
        utmLink?.let { utmParamsManager.applyUri(it, expirationDays = 7) }
    }

    /**
     * Holds at most one result; a second result that arrives before anyone subscribes overwrites
     * the first.
     */
    private var pendingAttribution: AttributionResult? = null

    private companion object {
        const val AF_DEEP_LINK = "af_dp"
        const val AF_UTM_CAMPAIGN = "c"
    }

    /**
     * The listener is passed to init, so no conversion or attribution callbacks arrive before this
     * runs. Debug logging follows the environment flag.
     */
    fun start() {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.init(
            application.getString(R.string.appsflyer_key),
            attributionListener,
            application
        )
        appsFlyerLib.setDebugLog(appEnvironmentRepository.isDebug())
        appsFlyerLib.start(application)
    }

    fun onDeepLink(intent: Intent, context: Context) {
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
    }

    fun setUserEmail(email: String?) {
        // Вместо адреса передаётся усечённый хеш e-mail с солью
        if (email != null) {
            // A null email sends nothing. Otherwise the 64-character SHA-256 hex digest of the
            // salted string is cut to 32 characters and sent with type NONE, since it is already
            // hashed.
            val stringToHash = "SALT_PLACEHOLDER$email"
            val sha256 = stringToHash.sha256Hex()
            val truncatedSha256 = sha256.substring(0, 32)
            AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.NONE, truncatedSha256)
        }
    }

    fun sendPushData(activity: Activity) {
        AppsFlyerLib.getInstance().sendPushNotificationData(activity)
    }

    /**
     * A blank host is ignored, which leaves the SDK host as it was. The prefix is passed as an
     * empty string.
     */
    fun setHost2(host: String) {
        if (host.isNotBlank()) {
            AppsFlyerLib.getInstance().setHost("", host)
        }
    }

    fun setOutOfStore2(store: String?) {
        AppsFlyerLib.getInstance().setOutOfStore(store)
    }

    fun logEvent2(event: String, data: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(application.applicationContext, event, data)
    }

    fun updateUninstallToken(token: String?) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(application.applicationContext, token)
    }

}
