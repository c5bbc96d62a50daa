/*
 * Keeps gatekeeper flags per app id in concurrent maps. Each set call replaces an app's whole flag
 * map.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns null for an app id that was never set. The list follows map iteration order, not
     * input order.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? = gateKeepers[appId]?.map { it.value }

    /**
     * Builds a new map and puts it in one step, so readers see either the old set or the new one.
     * If two entries share a name, the later one wins.
     */
    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        gateKeepers.put(appId, ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach {
                put(it.name, it)
            }
        })
    }
}
