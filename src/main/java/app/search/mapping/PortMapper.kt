/*
 * Turns the ports section of a search response into PortInfo values keyed by location code,
 * linking each port to its city code.
 */
package app.search.mapping

import app.search.model.PortInfo
import rail.routing.LocationCode
import ru.zenvinex.core.main.utils.remapEntries
import ru.zenvinex.assistant.data.network.model.message.answer.PortInfoJson

class PortMapper {
    private fun transformPort(entry: Map.Entry<String, PortInfoJson>) = PortInfo(
        locationCode = LocationCode.AirportCode(entry.key),
        name = entry.value.name,
        cityCode = LocationCode.AirportCode(entry.value.cityCode),
    )

    fun transformPorts(
        ports: Map<String, PortInfoJson>,
    ): Map<LocationCode, PortInfo> {
        // The result is keyed by each port's locationCode, which comes from the incoming map key.
        return ports.remapEntries(PortInfo::locationCode) { transformPort(it) }
    }
}
