/*
 * Writes a CardViewDelegate, a CurrencyTool and a PaymentCardViewModelFactory straight into a
 * FilterId's fields. Each setter is independent, and none checks for null, so a null argument is
 * stored as is.
 */
package app.view.binding;

import ru.zenvinex.credit_card.view.CardViewDelegate;

import account.paymentcard.PaymentCardViewModel;
import currency.CurrencyTool;

public final class ViewStateBinder {
    public static void setView(FilterId filter, CardViewDelegate delegate) {
        filter.cardViewDelegate = delegate;
    }

    public static void setModel(FilterId filter, CurrencyTool tool) {
        filter.currencyTool = tool;
    }

    public static void setListener(FilterId filter, PaymentCardViewModel.PaymentCardViewModelFactory factory) {
        filter.paymentCardFactory = factory;
    }
}
