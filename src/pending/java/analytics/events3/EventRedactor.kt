/*
 * Replaces analytics event names with redacted names from the app settings fetched for the SDK's
 * application id. load parses the settings' rules into a map from each redacted name to the event
 * names it covers, and turns lookups on only when at least one rule was stored. redactEventName
 * then returns the matching redacted name or the original name. Each entry point checks
 * CrashShieldHandler first and reports any throwable to it, returning null where a value is
 * expected, so callers must handle null from redactEventName.
 */
package analytics.events3

import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object EventRedactor {
    /**
     * Only ever set to true here, so lookups stay on after a later load finds no rules; the empty
     * map then just passes names through.
     */
    private var loaded = false
    private var redactedEvents: MutableMap<String, HashSet<String>> = HashMap()

    @JvmStatic
    fun load() {
        if (CrashShieldHandler.isObjectCrashing(EventRedactor::class.java)) {
            return
        }
        try {
            loadRedactionRules()
            // An empty rule set leaves loaded false, so redactEventName returns names unchanged
            // without scanning.
            if (!redactedEvents.isEmpty()) {
                loaded = true
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventRedactor::class.java)
        }
    }

    private fun findRedactionKey(eventName: String): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            // Returns the first key in the map's iteration order whose set holds the name; if a
            // name appears under several keys, which one wins is not fixed by this code.
            for (key in redactedEvents.keys) {
                if (redactedEvents[key]?.contains(eventName) == true) {
                    return key
                }
            }
            return null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    private fun loadRedactionRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.applicationId
            val settings: FetchedAppSettings? = FetchedAppSettingsManager.q(applicationId, false)
            // Without settings, the previously loaded map is kept.
            if (settings == null) {
                return
            }
            try {
                // The map is replaced before parsing, and the inner catch swallows parse errors,
                // so a bad rule leaves only the rules stored before it.
                redactedEvents = HashMap()
                val jsonArray = settings.j()
                if (jsonArray != null) {
                    if (jsonArray.length() != 0) {
                        var index = 0
                        val noOfObjects = jsonArray.length()
                        if (noOfObjects > 0) {
                            // Each rule maps a redacted name ("key") to the event names it replaces ("value").
                            do  {
                                val i = index + 1
                                val rule = jsonArray.getJSONObject(index)
                                val hasKey = rule.has("key")
                                val hasValue = rule.has("value")
                                // Rules lacking either field are skipped without stopping the
                                // loop.
                                if (hasKey && hasValue) {
                                    val key = rule.getString("key")
                                    val value = rule.getJSONArray("value")
                                    if (key != null) {
                                        val valueSet = Utility.m(value)
                                        if (valueSet != null) {
                                            redactedEvents[key] = valueSet
                                        }
                                    }
                                }
                                // i is the next index; the loop ends by returning once it passes
                                // the last object.
                                if (i >= noOfObjects) {
                                    return
                                }
                                index = i
                            } while (true)
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun redactEventName(eventName: String): String? {
        if (CrashShieldHandler.isObjectCrashing(EventRedactor::class.java)) {
            return null
        }
        try {
            // With a rule {key "R", value ["a","b"]}, "a" returns "R" and "c" returns "c"; before
            // a load that stored rules, every name is returned unchanged.
            if (loaded) {
                val redactedEventName = findRedactionKey(eventName)
                if (redactedEventName != null) {
                    return redactedEventName
                }
            }
            return eventName
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventRedactor::class.java)
            return null
        }
    }
}
