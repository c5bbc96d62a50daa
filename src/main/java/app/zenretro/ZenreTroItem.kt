package app.zenretro

import app.fares.ZenreTroFare
import app.fares.ZenreTroFareType

/**
 * One priority-support entry of general.priority_support.json, as Gson reads it: its general
 * [texts] and its fares by cabin class.
 */
class ZenreTroItem(
    val faresGroups: FaresGroups? = null,
    val texts: List<ZenreTroFare>? = null,
) {
    class FaresGroups(
        val economy: ZenreTroFareType? = null,
        val business: ZenreTroFareType? = null,
        val first: ZenreTroFareType? = null,
    )
}
