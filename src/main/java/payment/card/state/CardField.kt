/*
 * Names the four inputs of the card form, one constant each.
 */
package payment.card.state

internal enum class CardField {
    PAN,
    CARD_HOLDER,
    DATE,
    CVV
}
