package account.passwordupdate;

import app.booking.di.PasswordSignInViewModel;

public final class BaseOrderChildView_MembersInjector {
    /**
     * Stores the factory as given; must run before the fragment creates its view model.
     */
    public static void injectPreviousViewModelFactory(BookingFragment instance, PasswordSignInViewModel.Factory viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
