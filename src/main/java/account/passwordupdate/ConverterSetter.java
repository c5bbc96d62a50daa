/*
 * Writes the given PasswordFlowViewModel.Factory into the viewModelProvider field of an
 * AccountRestoreSuccessFragment.
 */
package account.passwordupdate;

import app.booking.di.PasswordFlowViewModel;

public final class ConverterSetter {
    public static void setViewModelFactory(AccountRestoreSuccessFragment instance, PasswordFlowViewModel.Factory viewModelFactory) {
        instance.viewModelProvider  = viewModelFactory;
    }
}
