package app.config5

import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem

/**
 * Both lookups return a nullable result, so callers must handle no match.
 */
interface BankingRepo {
    fun findBankingItem(predicate: (PaymentSystem) -> Boolean): PaymentSystem?
    fun findBankingEntry(predicate: (CardBrandPattern) -> Boolean): CardBrandPattern?

    // The same lookups under the names the card screen calls them by.
    fun findItem(predicate: (CardBrandPattern) -> Boolean): CardBrandPattern? = findBankingEntry(predicate)
    fun findOption(predicate: (PaymentSystem) -> Boolean): PaymentSystem? = findBankingItem(predicate)
}
