/*
 * Bundles a string-keyed map of AirlineJson, an optional plating carrier and an alliance airline
 * list.
 */
package passenger.document

import ru.zenvinex.api.booking.model.AirlineJson

class AirlinesInfo(
    val availableAirlines: HashMap<String, AirlineJson>,
    val platingCarrier: String?,
    val allianceAirlines: List<String>
)
