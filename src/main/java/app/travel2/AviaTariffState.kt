/*
 * Holds the display state of one airline tariff. Equality, hashing and text form are written out
 * by hand over all six properties, giving data-class behaviour.
 */
package app.travel2

import tariff.TariffId

class AviaTariffState(
    val id: TariffId,
    val titleName: String,
    val priceDifferenceText: String,
    val options: List<TariffOption>,
    val isSelected: Boolean,
    val isChangeAvailable: Boolean
) {
    /**
     * Returns false at the first property that differs, checked in declaration order; options uses
     * the list's own element-by-element equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is AviaTariffState) {
            false
        } else if (id != other.id) {
            false
        } else if (titleName != other.titleName) {
            false
        } else if (priceDifferenceText != other.priceDifferenceText) {
            false
        } else if (options != other.options) {
            false
        } else if (isSelected != other.isSelected) {
            false
        } else {
            isChangeAvailable == other.isChangeAvailable
        }
    }

    /**
     * Starts from the id's hash and folds in each later property with the usual 31 multiplier,
     * covering the same six properties equals checks, so equal states hash equally.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + titleName.hashCode()
        result = 31 * result + priceDifferenceText.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isChangeAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        // Produces the data-class style text, e.g. AviaTariffState(id=…, titleName=…, …,
        // isChangeAvailable=false).
        return "AviaTariffState(id=" + id + ", " +
                "titleName=" + titleName + ", " +
                "priceDifferenceText=" + priceDifferenceText + ", " +
                "options=" + options + ", " +
                "isSelected=" + isSelected + ", " +
                "isChangeAvailable=" + isChangeAvailable + ")"
    }
}
