package account.passwordupdate;

import app.booking.di.PasswordFlowViewModel;

public final class ConverterSetter {
    /**
     * Stores the factory unchecked; must run before the fragment reads viewModelFactory.
     */
    public static void setViewModelFactory(PasswordFlowFragment instance, PasswordFlowViewModel.Factory viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
