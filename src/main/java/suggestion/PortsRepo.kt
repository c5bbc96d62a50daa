/*
 * Lookups for transport segments: by one code, by several codes, by text, or grouped by city code
 * into a map from each city to its segments.
 */
package suggestion

import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import travel.model.Location2

interface PortsRepo {
    fun findPortByCode(portCode: LocationCode): Single<out Location2.TransportSegment>

    fun findPortsByCodes(portCodes: Collection<LocationCode>): Single<out List<Location2.TransportSegment>>

    fun findPortsByCities(cityCodes: Collection<LocationCode>): Single<Map<LocationCode, List<Location2.TransportSegment>>>

    fun searchPorts(text: String): Single<out List<Location2.TransportSegment>>
}
