/*
 * Assigns the given PasswordSignInViewModel.Factory to the viewModelFactory field of a
 * BookingFragment instance.
 */
package account.passwordupdate;

import app.booking.di.PasswordSignInViewModel;

public final class LanguageInjector {
    public static void inject(BookingFragment instance, PasswordSignInViewModel.Factory provider) {
        instance.viewModelFactory  = provider;
    }
}
