package account.passwordupdate;

import app.booking.di.ResetPasswordViewModel;
import javax.inject.Provider;

public final class ProfilePasswordChangeFragment_MembersInjector {
    /**
     * Stores the provider unresolved; the fragment calls get() when it creates its view model.
     */
    public static void injectLoginInteractor(ProfileFragment instance, Provider<ResetPasswordViewModel> loginInteractor) {
        instance.loginInteractor  = loginInteractor;
    }
}
