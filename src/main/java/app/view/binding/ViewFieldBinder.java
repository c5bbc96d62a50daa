/*
 * Writes a CardViewDelegate and an AddPaymentCardViewModelFactory straight into fields of a
 * BankCardFragment; the two setters are independent and unchecked.
 */
package app.view.binding;

import ru.zenvinex.credit_card.view.CardViewDelegate;

import account.paymentcard.AddPaymentCardViewModel;

public final class ViewFieldBinder {
    public static void setView(BankCardFragment fragment, CardViewDelegate delegate) {
        fragment.creditCardViewDelegate = delegate;
    }

    public static void setHandler(BankCardFragment fragment, AddPaymentCardViewModel.AddPaymentCardViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
