/*
 * Insurance packet offer for one passenger under ProductGroup.INSURANCE_PACKETS, with its id made
 * by factory.createId from the token. It carries a level, priced options by category with their
 * text keys, and condition entries that each hold a popup text key and two PDF URLs.
 */
package cyrovia

import ru.zenvinex.core.main.model.Price

class InsuranceOffer(
    val isSelected: Boolean,
    val passengerIndex: Int,
    val type: InsuranceLevel,
    val insuranceOptions: List<InsuranceOption>,
    val insuranceConditions: List<InsuranceCondition>,
    token: String,
    price: Price,
    subgroup: String,
) : AncillaryOrder(factory.createId(token), token, price, ProductGroup.INSURANCE_PACKETS, subgroup) {

    enum class InsuranceLevel {
        BASE,
        EXTENDED,
        UNKNOWN,
    }

    data class InsuranceOption(
            val type: InsuranceCategory,
            val price: Price,
            val packetTextKey: String,
    )

    data class InsuranceCondition(
            val popupTextKey: String,
            val conditionsPdfUrl: String,
            val kidsPdfUrl: String,
    )

}
