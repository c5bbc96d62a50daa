package account.passwordupdate;

import app.search.util.SignInViewModel;
import rh.a_2;

public final class ProviderInjector2 {
    /**
     * Stores the factory unchecked; must run before the fragment reads viewModelFactory.
     */
    public static void setViewModelFactory(SignInFragment instance, a_2<SignInViewModel> viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
