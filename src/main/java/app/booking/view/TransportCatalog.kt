/*
 * Lookup tables keyed by code: transport stations, which may be absent or null, and airlines.
 */
package app.booking.view

import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.core.main.model.TransportStation

interface TransportCatalog {
    val transportStations: Map<String, TransportStation?>?
    val airlines: Map<String, AirlineJson>
}
