/*
 * One packet's display data: type, options, price and its preformatted text.
 */
package insurance

import ru.zenvinex.core.main.model.Price

data class InsurancePacketViewState(
    val type: InsuranceType,
    val insuranceOptions: List<InsuranceOptionViewState>,
    val price: Price,
    val priceText: String,
)
