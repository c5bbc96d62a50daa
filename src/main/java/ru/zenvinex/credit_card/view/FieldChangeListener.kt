/*
 * Callback contract reporting each card field's validity after its text changes.
 */
package ru.zenvinex.credit_card.view

interface FieldChangeListener {
    fun onFieldValidated(field: CardField, isValid: Boolean)

    enum class CardField { PAN, EXPIRE, CARD_HOLDER, CVV }
}
