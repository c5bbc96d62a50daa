package pricing

import ru.zenvinex.core.main.model.Price

/**
 * promocodeDiscount is null without a promocode; appliedBonusAmount is in whole units.
 */
class DiscountResult(
    val discountedPrice: Price,
    val promocodeDiscount: Price?,
    val appliedBonusAmount: Long,
)
