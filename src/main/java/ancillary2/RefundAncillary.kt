/*
 * Holds only product info for a refund product; instances with equal info are equal and share its
 * hash, and Ancillary members delegate to it.
 */
package ancillary2

class RefundAncillary(
    private val info: AncProductInfo,
) : AncillaryItem, Ancillary by info {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundAncillary) return false

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "RefundAnc(info=$info)"
    }
}
