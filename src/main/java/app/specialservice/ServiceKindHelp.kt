package app.specialservice

import supportmodel.ServiceKind

/**
 * The wheelchair services come with the help on which wheelchair to choose.
 */
fun ServiceKind.requiresWheelchairsHelp(): Boolean = when (this) {
    ServiceKind.WHEELCHAIR_WCHR,
    ServiceKind.WHEELCHAIR_WCHS,
    ServiceKind.WHEELCHAIR_WCHC -> true
    ServiceKind.INFANT_CRADLE,
    ServiceKind.SPORTS_EQUIPMENT,
    ServiceKind.ACCOMPANYING_PASSENGER -> false
}
