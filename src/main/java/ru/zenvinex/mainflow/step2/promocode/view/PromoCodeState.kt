package ru.zenvinex.mainflow.step2.promocode.view

/**
 * Not sealed, so a when over it needs an else branch.
 */
interface PromoCodeState {

    object IdleState : PromoCodeState

    class AppliedState(
        val promoCodeText: String,
        val discountPriceText: String,
    ) : PromoCodeState

    /**
     * Sealed, so a when over input states can be exhaustive.
     */
    sealed interface InputState : PromoCodeState {
        // No coupon or empty line entered
        object EmptyInputState : InputState

        // Unsuccessful attempt to apply coupon
        class ErrorInputState(
            val lastInputPromoCodeText: String,
            val error: Throwable? = null
        ) : InputState
    }
}
