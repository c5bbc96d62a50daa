package cards

import payment.card.BankCardJson

/**
 * The account API's card as the app keeps it.
 */
class BankCardMapper : (BankCardEntity) -> BankCardJson {
    override fun invoke(entity: BankCardEntity): BankCardJson = BankCardJson(
        id = entity.id,
        cardholder = entity.cardholder,
        pan = entity.pan,
        expirationYear = entity.expDateYear,
        expirationMonth = entity.expDateMonth,
        cvv = null,
    )
}
