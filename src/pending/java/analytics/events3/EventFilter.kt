package analytics.events3

import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**Holds a set of event names loaded from the fetched app settings and checks event names against it.
 **/
object EventFilter {

    /**Event names loaded from the fetched app settings**/
    private var eventNames: Set<String> = HashSet()

    /**Set once a non-empty set of event names has been loaded; until then no event name matches.**/
    private var configured: Boolean = false

    /**
     * Loads the event names and marks the filter as configured if any were found.
     * Any exception thrown here is caught and reported.
     */
    @JvmStatic
    fun loadConfig() {
        if (CrashShieldHandler.isObjectCrashing(EventFilter::class.java)) {
            return
        }
        try {
            fetchEventNames()
            // An empty fetch leaves configured unchanged, so filtering stays off until a non-empty
            // set arrives. Once set, configured is never reset here.
            if (eventNames.isNotEmpty()) {
                configured = true
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventFilter::class.java)
        }
    }

    /**Returns whether the event name is in the loaded set. Always false while no set has been loaded.**/
    @JvmStatic
    fun shouldTrackEvent(eventName: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(EventFilter::class.java)) {
            return false
        }
        return try {
            // Unconfigured means every event is rejected, not accepted.
            if (!configured) {
                false
            } else {
                eventName in eventNames
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventFilter::class.java)
            // Any failure while checking rejects the event instead of propagating.
            false
        }
    }

    /**
     * Replaces the event names with those from the fetched app settings, if there are any.
     */
    private fun fetchEventNames() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appId = FacebookSdk.applicationId
            val serverConfiguration = FetchedAppSettingsManager.q(appId, false)
            if (serverConfiguration != null) {
                // A null from Utility.m keeps the previous set, so a failed parse does not clear
                // loaded names.
                Utility.m(serverConfiguration.b())?.let { eventNames = it }
            }
        } catch (e: Throwable) {
            // Errors are reported and swallowed, leaving eventNames as before.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
