/*
 * Represents a meal product with localized titles, info text and a multiselect flag around shared
 * product info, to which every Ancillary member is delegated. Equality, hashing and the string
 * form cover all six constructor values, including the private kind.
 */
package ancillary2

class MealAncillary(
    private val kind: String,
    val titleRu: String,
    val titleEn: String,
    val infoText: String,
    val multiselect: Boolean,
    private val info: AncProductInfo,
) : AncillaryItem, Ancillary by info {
    /**
     * Reads the subgroup type of the product info, not either localized title, so two meals with
     * different titles can share it.
     */
    val title: String get() = info.subgroup.type
    val isMultiselect: Boolean get() = multiselect

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealAncillary) return false

        if (kind != other.kind) return false
        if (titleRu != other.titleRu) return false
        if (titleEn != other.titleEn) return false
        if (infoText != other.infoText) return false
        if (multiselect != other.multiselect) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + titleRu.hashCode()
        result = 31 * result + titleEn.hashCode()
        result = 31 * result + infoText.hashCode()
        result = 31 * result + multiselect.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "MealAnc(kind=$kind, titleRu=$titleRu, titleEn=$titleEn," +
            " infoText=$infoText, multiselect=$multiselect, info=$info)"
    }
}
