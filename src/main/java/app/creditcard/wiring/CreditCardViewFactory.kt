/*
 * Supplies a CardViewDelegate that answers card-number lookups from an AppConfigRepo: create wraps
 * the repo in a private implementation, and each lookup hands the repo a predicate built around
 * the given pan.
 */
package app.creditcard.wiring

import app.config5.AppConfigRepo
import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem
import ru.zenvinex.credit_card.view.CardViewDelegate

interface CreditCardViewFactory {
    companion object {
        fun create(appConfigRepo: AppConfigRepo): CardViewDelegate {
            return CreditCardViewImpl(appConfigRepo)
        }
    }

    private class CreditCardViewImpl(
        private val appConfigRepo: AppConfigRepo,
    ) : CardViewDelegate {
        /**
         * Returns whatever findBankingEntry yields for the predicate
         * CardBrandPattern.matches(pan); the pan is passed through unchanged, and getPaymentSystem
         * does the same with findBankingItem.
         */
        override fun getBankInfo(pan: String): CardBrandPattern? = appConfigRepo.findBankingEntry { matchesPanInfo(pan, it) }

        override fun getPaymentSystem(pan: String): PaymentSystem? = appConfigRepo.findBankingItem { matchesPanRange(pan, it) }

        companion object {
            private fun matchesPanInfo(pan: String, info: CardBrandPattern): Boolean {
                return info.matches(pan)
            }

            private fun matchesPanRange(pan: String, range: PaymentSystem): Boolean {
                return range.matches(pan)
            }
        }
    }
}
