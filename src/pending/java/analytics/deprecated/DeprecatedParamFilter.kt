/*
 * Drops deprecated analytics events and deprecated event parameters using rules parsed from the
 * restrictive-params JSON in the app's fetched settings. enable loads the rules into shared state,
 * and filterParameters and filterEvents then apply them; both filters do nothing until enable has
 * run. Each public entry point returns early when CrashGuard has marked this object handled, and
 * reports any throwable to CrashGuard instead of throwing it.
 */
package analytics.deprecated

import app.crash4.CrashGuard
import org.json.JSONObject
import sdk.core.SdkConfig
import app.analytics.events2.AnalyticsEvent
import sdk.settings.SettingsFetcher
import sdk.settings.StringSetParser

object DeprecatedParamFilter {
    private var loaded = false
    /**
     * Per-event lists of parameter names to strip, cleared and rebuilt when a non-empty rules JSON
     * is loaded.
     */
    private val eventsToDrop = ArrayList<DeprecatedEvent>()
    /**
     * Names of events flagged is_deprecated_event, which filterEvents removes entirely.
     */
    private val eventDeprecationMap = HashSet<String>()

    @JvmStatic
    fun enable() {
        if (CrashGuard.isHandled(DeprecatedParamFilter::class.java)) return
        try {
            loaded = true
            loadDeprecatedEvents()
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, DeprecatedParamFilter::class.java)
        }
    }

    @Synchronized
    private fun loadDeprecatedEvents() {
        if (CrashGuard.isHandled(this)) return
        try {
            // Reads settings for the current application id, and a null result leaves the loaded
            // rules unchanged.
            val settings = SettingsFetcher.querySettings(SdkConfig.applicationId(), false)
            if (settings == null) return
            val restrictiveParamJson = settings.restrictiveParamsJson()
            if (restrictiveParamJson != null && restrictiveParamJson.isNotEmpty()) {
                val restrictiveParamJSON = JSONObject(restrictiveParamJson)
                eventsToDrop.clear()
                for (eventName in restrictiveParamJSON.keys()) {
                    val restrictiveParamObject = restrictiveParamJSON.getJSONObject(eventName)
                    if (restrictiveParamObject == null) continue
                    // An event flagged deprecated is dropped whole, so its parameter list is never
                    // read. Any other event gets an entry even when deprecated_param is absent,
                    // and that entry has an empty list.
                    if (restrictiveParamObject.optBoolean("is_deprecated_event")) {
                        eventDeprecationMap.add(eventName)
                    } else {
                        val deprecateParams = restrictiveParamObject.optJSONArray("deprecated_param")
                        val deparamsArray = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent(eventName, deparamsArray)
                        if (deprecateParams != null) {
                            deprecatedEvent.deprecateParams = StringSetParser.parseStringList(deprecateParams)
                        }
                        eventsToDrop.add(deprecatedEvent)
                    }
                }
            }
        } catch (ex: Exception) {
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, this)
        }
    }

    @JvmStatic
    fun filterParameters(parameters: MutableMap<String, String>, eventName: String) {
        if (CrashGuard.isHandled(DeprecatedParamFilter::class.java)) return
        try {
            if (!loaded) return
            // Keys and rules are copied first so that entries can be removed from parameters
            // without disturbing the loops. Example: rules {purchase: [coupon]} strip coupon only
            // from the parameters of an event named purchase.
            val keys = ArrayList<String>(parameters.keys)
            for (event in ArrayList<DeprecatedEvent>(eventsToDrop)) {
                if (event.eventName != eventName) continue
                for (key in keys) {
                    if (event.deprecateParams.contains(key))
                        parameters.remove(key)
                }
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, DeprecatedParamFilter::class.java)
            return
        }
    }

    @JvmStatic
    fun filterEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashGuard.isHandled(DeprecatedParamFilter::class.java)) return
        try {
            if (!loaded) return
            // Removal goes through the iterator so the list is filtered in place while it is
            // walked.
            val iterator =
                events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (eventDeprecationMap.contains(event.name)) iterator.remove()
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(
                t,
                DeprecatedParamFilter::class.java
            )
            return
        }
    }

    class DeprecatedEvent(var eventName: String, var deprecateParams: List<String>)
}
