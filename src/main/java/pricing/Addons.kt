/*
 * Turns the cart's active products, the insurance agreement and the VIP status into one collection
 * of Addon values, and maps each Addon to its type and display title. buildAddons runs one private
 * builder per source, skips any source that is null, and joins the results in cart, insurance, VIP
 * order. Insurance and VIP each contribute at most one addon.
 */
package pricing

import app.cart.ProductCart
import cyrovia.InsuranceOffer
import cyrovia.ProductGroup
import strings.TitleResources
import vip.VipStatus
import insurance2.InsuranceAgreement
import text.StringResource
import text.UiText
import addon.AddonType
import ru.zenvinex.core.main.model.sum

/**
 * The when covers every case of the sealed class, so a new Addon case will not compile until it is
 * mapped here.
 */
internal val Addon.addonType: AddonType
    get() = when (this) {
        is Addon.Baggage -> AddonType.BAGGAGE
        is Addon.SeatSelection -> AddonType.SEAT_SELECTION
        is Addon.Refund2 -> AddonType.REFUND
        is Addon.Guarantee -> AddonType.GUARANTEE
        is Addon.OnlineRegistration2 -> AddonType.ONLINE_REG
        is Addon.RzdBedding -> AddonType.RZD_BEDDING
        is Addon.ZenreTro -> AddonType.PRIORITY_SUPPORT
        is Addon.Vip -> AddonType.VIP
        is Addon.Meal -> AddonType.MEAL
        is Addon.Insurance -> AddonType.INSURANCE
        is Addon.InsurancePackets -> AddonType.INSURANCE_PACKETS
    }

internal fun buildAddons(
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?
): Collection<Addon> {
    // A null source becomes an empty list through orEmpty, so the result may be empty but is never
    // null.
    val cyrovia = ancCart?.let { addonsFromCart(it) }.orEmpty()
    val insuranceAddons = insurances?.let { insuranceAddons(it) }.orEmpty()
    val vipAddons = vip?.let { vipAddons(it) }.orEmpty()
    return cyrovia + insuranceAddons + vipAddons
}

/**
 * Produces one Addon per product group, priced at the sum of that group's items. For example, two
 * baggage items priced 500 and 700 give one Baggage of 1200. groupBy keeps the order in which each
 * group's first item appears.
 */
private fun addonsFromCart(cart: ProductCart): List<Addon> {
    return cart.activeItems
        .groupBy { it.group }
        .map { (position, products) ->
            val totalPrice = products.map { it.price }.sum()
            when (position) {
                ProductGroup.ADDITIONAL_BAGGAGE -> Addon.Baggage(totalPrice)
                ProductGroup.RZD_BEDDING -> Addon.RzdBedding(totalPrice)
                ProductGroup.SEAT_SELECTION -> Addon.SeatSelection(totalPrice)
                ProductGroup.REFUND -> Addon.Refund2(totalPrice)
                ProductGroup.GUARANTEE -> Addon.Guarantee(totalPrice)
                ProductGroup.ONLINE_REGISTRATION -> Addon.OnlineRegistration2(totalPrice)
                ProductGroup.PRIORITY_SUPPORT -> Addon.ZenreTro(totalPrice)
                ProductGroup.MEAL -> Addon.Meal(totalPrice)
                ProductGroup.INSURANCE_PACKETS -> {
                    // The title argument follows the level of the first offer in the group
                    val titleArg = when ((products as List<InsuranceOffer>).first().type) {
                        InsuranceOffer.InsuranceLevel.BASE -> TitleResources.insurancePacketBase
                        InsuranceOffer.InsuranceLevel.EXTENDED -> TitleResources.insurancePacketExtended
                        else -> TitleResources.insurancePacketDefault
                    }
                    Addon.InsurancePackets(totalPrice, StringResource.of(titleArg))
                }
            }
        }
}

private fun vipAddons(vip: VipStatus): List<Addon.Vip> {
    // Only an eligible status that has a price yields a price; any other status gives null, which
    // listOfNotNull turns into an empty list.
    val vipPrice = when (vip) {
        VipStatus.NotEligible -> null
        VipStatus.UnknownVip -> null
        is VipStatus.Eligible -> vip.takeIf(VipStatus.Eligible::hasPrice)?.price
    }
    return listOfNotNull(vipPrice).map(Addon::Vip)
}

/**
 * Keeps only the selected items, keyed by insurance code, each with its group price. When nothing
 * is selected, no addon is produced, rather than an Insurance with an empty map.
 */
private fun insuranceAddons(insurances: InsuranceAgreement): List<Addon.Insurance> {
    val insurancePrices = insurances.insurances
        .filterValues(InsuranceAgreement.InsuranceItem::isSelected)
        .mapValues { (_, insuranceInfo) -> insuranceInfo.groupPrice }
    return insurancePrices.toMap().takeIf(Map<*, *>::isNotEmpty)?.let {
        listOf(Addon.Insurance(it))
    }.orEmpty()
}

internal fun Addon.title(): UiText {
    return when (this) {
        is Addon.Baggage -> UiText.fromRes(TitleResources.baggageTitle)
        is Addon.RzdBedding -> UiText.fromRes(TitleResources.rzdBeddingTitle)
        is Addon.Guarantee -> UiText.fromRes(TitleResources.guaranteeTitle)
        is Addon.Meal -> UiText.fromRes(TitleResources.mealTitle)
        is Addon.OnlineRegistration2 -> UiText.fromRes(TitleResources.onlineRegistrationTitle)
        is Addon.ZenreTro -> UiText.fromRes(TitleResources.zenreTroTitle)
        is Addon.Refund2 -> UiText.fromRes(TitleResources.refundTitle)
        is Addon.SeatSelection -> UiText.fromRes(TitleResources.seatSelectionTitle)
        is Addon.Vip -> UiText.fromRes(TitleResources.vipTitle)
        is Addon.Insurance -> UiText.fromRes(TitleResources.insuranceTitle)
        is Addon.InsurancePackets -> {
            // titleArg is the level-specific resource chosen when the addon was built from the
            // cart.
            UiText.fromRes(TitleResources.insurancePacketsTitle, titleArg)
        }
    }
}
