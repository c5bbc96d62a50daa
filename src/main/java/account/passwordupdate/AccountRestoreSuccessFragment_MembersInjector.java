package account.passwordupdate;

import app.booking.di.PasswordFlowViewModel;

public final class AccountRestoreSuccessFragment_MembersInjector {
    /**
     * Stores the factory as given; must run before the fragment creates its view model.
     */
    public static void injectViewModelFactory(AccountRestoreSuccessFragment instance, PasswordFlowViewModel.Factory viewModelFactory) {
        instance.viewModelProvider  = viewModelFactory;
    }
}
