/*
 * Adapts an InsuranceJson to a coverage interface by using only the product with code "KBMV-350".
 * Its total gives the price, or zero when that product is absent. Selection is false when no codes
 * are selected.
 */
package app.insurance2

import app.coverage.AlfastrahCoverage
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.booking.model.steptwo.ProductJson

class InsuranceOption(private val insurance: InsuranceJson) : AlfastrahCoverage {

    override fun getPriceAmount(): Long = findKbmvProduct()?.total?.toLong() ?: 0L

    override fun isSelected(): Boolean = insurance.selectedProductCodes?.contains("KBMV-350") == true

    fun findKbmvProduct(): ProductJson? = insurance.products.find { it.code == "KBMV-350" }
}
