/*
 * Holds three field-injected members of the payment-card screen; reading one before the injector
 * fills it throws UninitializedPropertyAccessException.
 */
package app.view.binding

import account.paymentcard.PaymentCardViewModel
import currency.CurrencyTool
import javax.inject.Inject
import ru.zenvinex.credit_card.view.CardViewDelegate

/** The payment-card screen's injected members, which ViewStateBinder sets. */
class FilterId {
    @Inject
    lateinit var cardViewDelegate: CardViewDelegate

    @Inject
    lateinit var currencyTool: CurrencyTool

    @Inject
    lateinit var paymentCardFactory: PaymentCardViewModel.PaymentCardViewModelFactory
}
