package app.config5

import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem

/**
 * Both lookups return a nullable result, so callers must handle no match.
 */
interface BankingRepo {
    fun findBankingItem(predicate: (PaymentSystem) -> Boolean): PaymentSystem?
    fun findBankingEntry(predicate: (CardBrandPattern) -> Boolean): CardBrandPattern?
}
