package payment.card.mapping

import payment.card.BankCardJson
import payment.card.form.CardFormData

/**
 * A saved card as the card form shows it: its number, its expiry as "MM/YY" and its holder; a saved
 * card holds no CVV, so the form's stays as the card has it (empty when none).
 */
fun BankCardJson.toCardFormData(): CardFormData = CardFormData(
    cardNumber = pan.orEmpty(),
    expirationDate = "${expirationMonth.orEmpty()}/${expirationYear.orEmpty()}",
    cardholder = cardholder.orEmpty(),
    cvv = cvv.orEmpty(),
)

/**
 * The form's card as the account saves it: the expiry "MM/YY" split into its month and year, and
 * no CVV, which the account never keeps.
 */
fun CardFormData.toBankCard(): BankCardJson = BankCardJson(
    cardholder = cardholder,
    pan = cardNumber,
    expirationYear = expirationDate.substringAfter('/'),
    expirationMonth = expirationDate.substringBefore('/'),
    cvv = null,
)
