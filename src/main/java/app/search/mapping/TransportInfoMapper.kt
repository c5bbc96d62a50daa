/*
 * Turns the response's transport map, keyed by raw code strings, into TransportInfo values that
 * pair a TransportCode with the entry's name, handing remapEntries the per-entry transform and the
 * transportCode getter for the keys of the result.
 */
package app.search.mapping

import app.model.TransportCode
import ru.zenvinex.core.main.utils.remapEntries
import app.search.model.TransportInfo
import ru.zenvinex.assistant.data.network.model.message.answer.TransportInfoJson

internal class TransportInfoMapper {

    private fun transformAircraft(entry: Map.Entry<String, TransportInfoJson>): TransportInfo =
        TransportInfo(
            TransportCode(entry.key),
            entry.value.name
        )

    internal fun transformTransports(
        transports: Map<String, TransportInfoJson>
    ): Map<TransportCode, TransportInfo> =
        transports.remapEntries(
            TransportInfo::transportCode,
            this::transformAircraft,
        )
}
