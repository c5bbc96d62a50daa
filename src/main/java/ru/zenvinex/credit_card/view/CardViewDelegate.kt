/*
 * Lookup hooks that map a card number to bank details and a payment system; both return null
 * unless overridden, and getDefault shares one such instance.
 */
package ru.zenvinex.credit_card.view

import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem

interface CardViewDelegate {
    fun getBankInfo(pan: String): CardBrandPattern? = null

    fun getPaymentSystem(pan: String): PaymentSystem? = null

    companion object {
        private val DEFAULT: CardViewDelegate = object : CardViewDelegate {}

        fun getDefault(): CardViewDelegate = DEFAULT
    }
}
