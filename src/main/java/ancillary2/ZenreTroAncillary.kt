/*
 * Pairs product info with a TariffType, and both are compared in equality and hashing, while
 * Ancillary members delegate to the info. The extension below converts a nullable name and throws
 * IllegalArgumentException with its message when the name is null.
 */
package ancillary2

/**
 * As a value class, its equality and hash come from the wrapped name alone.
 */
@JvmInline
value class TariffType(val name: String)

class ZenreTroAncillary(
    val tariffType: TariffType,
    private val info: AncProductInfo,
) : AncillaryItem, Ancillary by info {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenreTroAncillary) return false

        if (tariffType != other.tariffType) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tariffType.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZenreTroAnc(tariffType=$tariffType, info=$info)"
    }
}

/**
 * The tariff a priority-support product sells, by its name; a product without one is malformed.
 */
fun String?.requireName(): TariffType =
    TariffType(requireNotNull(this) { "Priority support product without a tariff name" })
