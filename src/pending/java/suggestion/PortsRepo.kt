package suggestion

import place.LocationCode
import qg.v_2
import travel.model.Location2

interface PortsRepo {
    fun findPortByCode(portCode: LocationCode): v_2<out Location2.TransportSegment>

    fun findPortsByCodes(portCodes: Collection<LocationCode>): v_2<out List<Location2.TransportSegment>>

    /**
     * Ports are grouped by city code. Unlike the other lookups, this result type is not declared
     * with out.
     */
    fun findPortsByCities(cityCodes: Collection<LocationCode>): v_2<Map<LocationCode, List<Location2.TransportSegment>>>

    fun searchPorts(text: String): v_2<out List<Location2.TransportSegment>>
}
