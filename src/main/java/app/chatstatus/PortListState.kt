/*
 * PortListState holds port selection flags with their info; duration counts ports flagged true, so
 * two of three gives 2.
 */
package app.chatstatus

import app.search.filter3.DurationHolder
import app.search.model.PortInfo
import rail.routing.LocationCode

class PortListState(ports: Map<LocationCode, Boolean>, portInfos: Map<LocationCode, PortInfo>) : DurationHolder {

    override val duration get() = ports.count { it.value }

    val ports = ports
    val portInfos = portInfos

}
