/*
 * Assigns an AddPaymentCardViewModelFactory directly to a BankCardComposeFragment's
 * viewModelFactory field, with no null check.
 */
package app.view.binding;

import account.paymentcard.AddPaymentCardViewModel;

public final class FieldBinder {
    public static void setHandler(BankCardComposeFragment fragment, AddPaymentCardViewModel.AddPaymentCardViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
