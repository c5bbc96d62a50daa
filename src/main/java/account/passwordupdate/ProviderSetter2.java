/*
 * Assigns a Provider of AuthFormViewModel to the viewModelProvider field of an
 * AccountSignupFragment, replacing any earlier value.
 */
package account.passwordupdate;

import app.booking.di.AuthFormViewModel;
import javax.inject.Provider;

public final class ProviderSetter2 {
    public static void setViewModelProvider(AccountSignupFragment instance, Provider<AuthFormViewModel> viewModelProvider) {
        instance.viewModelProvider  = viewModelProvider;
    }
}
