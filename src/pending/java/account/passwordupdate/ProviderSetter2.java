package account.passwordupdate;

import app.booking.di.AuthFormViewModel;
import rh.a_2;

public final class ProviderSetter2 {
    /**
     * Stores the provider unchecked; must run before the fragment reads viewModelProvider.
     */
    public static void setViewModelProvider(AccountSignupFragment instance, a_2<AuthFormViewModel> viewModelProvider) {
        instance.viewModelProvider  = viewModelProvider;
    }
}
