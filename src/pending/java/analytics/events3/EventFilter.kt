package analytics.events3

import dc.z_2
import tc.m0_2
import tc.v_2
import app.crash4.a_2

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
        if (a_2.d(EventFilter::class.java)) {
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
            a_2.b(e, EventFilter::class.java)
        }
    }

    /**Returns whether the event name is in the loaded set. Always false while no set has been loaded.**/
    @JvmStatic
    fun shouldTrackEvent(eventName: String): Boolean {
        if (a_2.d(EventFilter::class.java)) {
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
            a_2.b(e, EventFilter::class.java)
            // Any failure while checking rejects the event instead of propagating.
            false
        }
    }

    /**
     * Replaces the event names with those from the fetched app settings, if there are any.
     */
    private fun fetchEventNames() {
        if (a_2.d(this)) {
            return
        }
        try {
            val appId = z_2.m()
            val serverConfiguration = v_2.q(appId, false)
            if (serverConfiguration != null) {
                // A null from m0_2.m keeps the previous set, so a failed parse does not clear
                // loaded names.
                m0_2.m(serverConfiguration.b())?.let { eventNames = it }
            }
        } catch (e: Throwable) {
            // Errors are reported and swallowed, leaving eventNames as before.
            a_2.b(e, this)
        }
    }
}
