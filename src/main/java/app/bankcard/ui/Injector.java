/*
 * Gives the fragment a method reference to a Dagger Lazy, so its view model is built on the first
 * call and that same instance is returned afterwards.
 */
package app.bankcard.ui;

import bankcard.ui.BankCardViewModel;

import dagger.Lazy;

public final class Injector {
    public static void injectViewModelProvider(BankCardListFragment fragment, Lazy<BankCardViewModel> provider) {
        fragment.bankCardListViewModelProvider = provider::get;
    }
}
