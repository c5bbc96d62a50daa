/*
 * Rewrites a stored entity's JSON body before upload. For the install, open and session start
 * events only, it adds the AppsFlyer conversion data as a JSON string under data.params.af_data.
 */
package analytics

import org.json.JSONObject
import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity

private const val APP_INSTALL = "android.app.install.success"

private const val APP_OPEN = "android.app.open"

private const val SESSION_START = "android.session.start"

private const val EVENT_NAME_PREFIX = "android."

private val allowedEventNames = listOf(
    APP_INSTALL,
    APP_OPEN,
    SESSION_START
)

fun ZenvinexAnalyticsEntity.withAppsFlyerData(appsFlyerParams: Map<String, Any?>): String {
    val data = JSONObject(this.data)

    val entityParams = data.getJSONObject("data")

    val eventName = entityParams.getString("name")

    if(allowedEventNames.contains(eventName)) {
        // An empty map gives null, which org.json's put treats as removing af_data.
        val dataParams = if (appsFlyerParams.isEmpty()) null else JSONObject(appsFlyerParams).toString()
        val params = entityParams.getJSONObject("params")
        params.put("af_data", dataParams)
        entityParams.put("params", params)
        data.put("data", entityParams)
    }

    return data
        .toString()
}
