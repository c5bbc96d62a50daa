package app.telmero

import ru.zenvinex.api.booking.model.AirlineJson

/**
 * The airline picker's arguments: the request that gets the picked airline, and the airlines to
 * pick from by code.
 */
class TelmeRoParams(
    val requestId: Int,
    val airlines: HashMap<String, AirlineJson>,
)
