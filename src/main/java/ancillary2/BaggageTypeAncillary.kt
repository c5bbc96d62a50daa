/*
 * Pairs a baggage tier with product info; as a plain class rather than a data class, instances
 * compare by identity.
 */
package ancillary2

class BaggageTypeAncillary(
    val type: BaggageType,
    private val info: AncProductInfo,
) : Ancillary by info, AncillaryItem {

    enum class BaggageType {
        BASE,
        EXTENDED,
        UNKNOWN,
    }

}
