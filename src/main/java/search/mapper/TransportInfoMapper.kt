/*
 * Builds TransportInfo values from string-keyed entries using the key as code and the entry's
 * name, handing mapToKeyed the transportCode getter and this per-entry builder.
 */
package search.mapper

import rail.routing.TransportCode
import rail.routing.TransportInfo
import ru.zenvinex.assistant.data.network.model.message.answer.TransportInfoJson

class TransportInfoMapper {
  fun mapTransports(
      transports: Map<String, TransportInfoJson>
  ): Map<TransportCode, TransportInfo> =
      mapToKeyed(transports, TransportInfo::transportCode, ::transformAircraft)

  private fun transformAircraft(entry: Map.Entry<String, TransportInfoJson>) =
      TransportInfo(TransportCode(entry.key), entry.value.name)
}
