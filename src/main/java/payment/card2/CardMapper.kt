/*
 * Converts card form data into payment options: either a new bank card whose holder, PAN and CVV
 * pass through their validate functions, or a saved card known by id with only its CVV.
 */
package payment.card2

import payment.card.form.CardFormData
import payment2.Cardholder
import payment2.Cvv
import payment2.ExpirationDate
import payment2.Pan
import payment2.PaymentOption

fun toCardData(cardFormData: CardFormData): PaymentOption.NewBankCard = buildCardData(cardFormData)

fun toCardIdentity(
    cardFormData: CardFormData,
    id: String
): PaymentOption.SavedBankCard =
    buildCardIdentity(cardFormData, id)

private fun buildCardData(cardFormData: CardFormData): PaymentOption.NewBankCard {
    // The expiry is split at '/', so "07/25" gives 7 and 25; without a slash both parts are the
    // whole string, and non-digits make toInt throw NumberFormatException.
    return PaymentOption.NewBankCard(
        Cardholder.validate(cardFormData.cardHolder),
        Pan.validate(cardFormData.pan),
        ExpirationDate(
            cardFormData.expiryDate.substringBefore('/').toInt(),
            cardFormData.expiryDate.substringAfter('/').toInt()
        ),
        Cvv.validate(cardFormData.cvv)
    )
}

private fun buildCardIdentity(
    cardFormData: CardFormData,
    id: String
): PaymentOption.SavedBankCard {
    return PaymentOption.SavedBankCard(
        savedCardId = PaymentOption.SavedBankCard.CardId(id),
        cvv = Cvv.validate(cardFormData.cvv)
    )
}
