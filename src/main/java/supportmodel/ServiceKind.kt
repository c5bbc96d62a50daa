package supportmodel

/**
 * A special service or oversized item that a support request asks for; the picker lists the constants in this order.
 */
enum class ServiceKind {
    WHEELCHAIR_WCHR,
    WHEELCHAIR_WCHS,
    WHEELCHAIR_WCHC,
    INFANT_CRADLE,
    SPORTS_EQUIPMENT,
    ACCOMPANYING_PASSENGER,
    ;

    /** The service's code in a support request: the constant's name in lower case. */
    val id: String get() = name.lowercase()
}
