/*
 * Assigns a javax.inject Provider of SignInViewModel to the viewModelFactory field of a
 * SignInFragment instance.
 */
package account.passwordupdate;

import app.search.util.SignInViewModel;
import javax.inject.Provider;

public final class ProviderInjector2 {
    public static void setViewModelFactory(SignInFragment instance, Provider<SignInViewModel> viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
