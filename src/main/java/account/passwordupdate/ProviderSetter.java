/*
 * Assigns a Provider of ChangePasswordViewModel to the updatePasswordViewModelProvider field of a
 * PasswordUpdateFragment, overwriting any previous value.
 */
package account.passwordupdate;

import app.booking.di.ChangePasswordViewModel;
import javax.inject.Provider;

public final class ProviderSetter {
    public static void setViewModelProvider(PasswordUpdateFragment instance, Provider<ChangePasswordViewModel> viewModelProvider) {
        instance.updatePasswordViewModelProvider  = viewModelProvider;
    }
}
