/*
 * Hands a completed card, tagged with its request id, back to the caller.
 */
package account.paymentcard

import payment.card.BankCardJson

interface PaymentCardRouter {
    fun deliverCard(requestId: Int, cardInfo: BankCardJson)
}
