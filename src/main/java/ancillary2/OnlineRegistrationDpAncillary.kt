/*
 * Wraps product info alone; Ancillary members, equality and hashing all come from it, so two
 * instances with equal info are equal.
 */
package ancillary2

class OnlineRegistrationDpAncillary(
    private val info: AncProductInfo,
) : AncillaryItem, Ancillary by info {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineRegistrationDpAncillary) return false

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "OnlineRegistrationDPAnc(info=$info)"
    }
}
