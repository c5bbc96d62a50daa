package promocodes

/**
 * The promo code store that the booking container's dependencies hand out (container.Deps.getPromoCodesRepository); no caller reads a member of it.
 */
interface PromoCodesRepository
