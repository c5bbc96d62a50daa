package account.passwordupdate;

import app.booking.di.ChangePasswordViewModel;
import rh.a_2;

public final class ProviderSetter {
    /**
     * Stores the provider unchecked; must run before the fragment reads viewModelProvider.
     */
    public static void setViewModelProvider(PasswordUpdateFragment instance, a_2<ChangePasswordViewModel> viewModelProvider) {
        instance.viewModelProvider  = viewModelProvider;
    }
}
