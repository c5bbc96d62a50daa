package cards

import payment.card.BankCardJson

/**
 * The app's card as the account API takes it; the CVV is never sent.
 */
class BankCardEntityMapper : (BankCardJson) -> BankCardEntity {
    override fun invoke(card: BankCardJson): BankCardEntity = BankCardEntity(
        id = card.id,
        cardholder = card.cardholder,
        pan = card.pan,
        expDateYear = card.expirationYear,
        expDateMonth = card.expirationMonth,
    )
}
