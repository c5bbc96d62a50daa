/*
 * Turns an optional product cart, insurance agreement and VIP status into analytics service
 * entries, each a map of name, single_cost and total_cost. buildServiceList is the only public
 * entry point: it runs one private builder per input and concatenates their lists, and a null
 * input adds nothing. Every entry comes from buildServiceEntry, so all maps share the same three
 * keys. The insurance part can also contribute empty maps in fixed positions.
 */
@file:Suppress("MagicNumber")

package app.order.options

import booking.analytics.AnalyticsItemType
import cyrovia.ProductGroup
import app.cart.ProductCart
import insurance2.InsuranceAgreement
import insurance2.getInsuranceAlfastrahCoverage
import ru.zenvinex.core.main.model.sum
import ru.zenvinex.core.main.model.sumOrNull
import vip.VipStatus

object OrderOptionsMapper {

/**
 * Returns null for RZD_BEDDING, and groupCyrovia then drops that whole group.
 */
private fun toServiceCategory(productGroup: ProductGroup): AnalyticsItemType? = when (productGroup) {
    ProductGroup.ADDITIONAL_BAGGAGE -> AnalyticsItemType.BAGGAGE
    ProductGroup.SEAT_SELECTION -> AnalyticsItemType.SEAT_SELECTION
    ProductGroup.REFUND -> AnalyticsItemType.REFUND
    ProductGroup.GUARANTEE -> AnalyticsItemType.GUARANTEE
    ProductGroup.ONLINE_REGISTRATION -> AnalyticsItemType.ONLINE_REGISTRATION
    ProductGroup.PRIORITY_SUPPORT -> AnalyticsItemType.PRIORITY_SUPPORT
    ProductGroup.RZD_BEDDING -> null
    ProductGroup.MEAL -> AnalyticsItemType.MEAL
    ProductGroup.INSURANCE_PACKETS -> AnalyticsItemType.INSURANCE_PACKETS
}

/**
 * Builds one entry per product group of the cart's active items. singleCost is the cheapest item's
 * amount and totalCost is the sum of all item prices. For example, baggage items priced 500 and
 * 700 give single 500 and total 1200.
 */
private fun groupCyrovia(cart: ProductCart): List<Map<String, Any>> = cart.activeItems
    .groupBy { it.group }
    .mapNotNull { (group, items) ->
        if (items.isEmpty()) {
            return@mapNotNull null
        }
        val totalPrice = items.map { it.price }.sum()
        val serviceCategory = toServiceCategory(group) ?: return@mapNotNull null // groups without an analytics type are skipped

        buildServiceEntry(
            type = serviceCategory,
            singleCost = items.minOf { it.price.amount },
            totalCost = totalPrice.amount
        )
    }

/**
 * Returns an empty list when no insurance is selected. Otherwise it always returns exactly two
 * elements: first the Alfa coverage entry or an empty map, then the summed entry for the other
 * insurances or an empty map.
 */
private fun insuranceEntries(insurance: InsuranceAgreement): List<Map<String, Any>> = buildList {
    val selectedInsurances = insurance.insurances.filter { it.value.isSelected }
    if (selectedInsurances.isEmpty()) {
        return@buildList
    }

    // Alfa coverage is reported on its own; the other selected insurances are summed up
    val alfaInsuranceCode = InsuranceAgreement.InsuranceCode(getInsuranceAlfastrahCoverage())
    // Alfa coverage reports the personal price as the single cost and the group price as the
    // total.
    val alfaInsurance = selectedInsurances[alfaInsuranceCode]

    val otherInsurances = selectedInsurances.filterKeys { it != alfaInsuranceCode }

    add(
        if (alfaInsurance != null) {
            buildServiceEntry(
                type = AnalyticsItemType.ALFA_COVERAGE,
                singleCost = alfaInsurance.personalPrice.amount,
                totalCost = alfaInsurance.groupPrice.amount
            )
        } else {
            emptyMap()
        }
    )

    // For the other insurances, the group prices are summed and used as both the single and the
    // total cost. A null sum puts an empty map in this slot.
    val totalOtherPrice = otherInsurances.values.map { it.groupPrice }.sumOrNull()
    add(
        if (totalOtherPrice != null) {
            buildServiceEntry(
                type = AnalyticsItemType.INSURANCE,
                singleCost = totalOtherPrice.amount,
                totalCost = totalOtherPrice.amount
            )
        } else {
            emptyMap()
        }
    )
}

private fun vipEntries(vipStatus: VipStatus): List<Map<String, Any>> {
    // Only an Eligible status with isVip set yields a price, so the list has zero or one entry.
    val vipPrice = when (vipStatus) {
        is VipStatus.Eligible -> if (vipStatus.isVip) vipStatus.price else null
        VipStatus.NotEligible,
        VipStatus.UnknownVip -> null
    }
    return listOfNotNull(vipPrice).map { price ->
        buildServiceEntry(
            type = AnalyticsItemType.VIP,
            singleCost = price.amount,
            totalCost = price.amount
        )
    }
}

fun buildServiceList(
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?
): List<Map<String, Any>> {
    val cyrovia = ancCart?.let { groupCyrovia(it) }.orEmpty()
    val insurance = insurances?.let { insuranceEntries(it) }.orEmpty()
    val vipServices = vip?.let { vipEntries(it) }.orEmpty()

    // Entries come in this order: cart groups, then insurance, then VIP.
    return cyrovia + insurance + vipServices
}

/**
 * The name comes from the type's analyticsName, and the costs are stored as Long amounts.
 */
private fun buildServiceEntry(
    type: AnalyticsItemType,
    singleCost: Long,
    totalCost: Long
): Map<String, Any> = mapOf(
    "name" to type.analyticsName,
    "single_cost" to singleCost,
    "total_cost" to totalCost
)
}
