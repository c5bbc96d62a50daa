package app.fares

/**
 * The fare lines of one cabin class: applied, sold and active.
 */
class ZenreTroFareType(
    val applied: List<ZenreTroFare>? = null,
    val sold: List<ZenreTroFare>? = null,
    val active: List<ZenreTroFare>? = null,
)
