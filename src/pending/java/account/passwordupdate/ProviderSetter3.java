/*
 * Three static setters that write into an AccountRestoreSuccessFragment: a CredentialValidator
 * into binding, a Cicerone Router into viewModel, and a Provider of ResetPasswordViewModel into
 * viewModelFactory. Each only assigns its own field, so they can be called in any order.
 */
package account.passwordupdate;

import account.CredentialValidator;
import app.booking.di.ResetPasswordViewModel;
import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;

public final class ProviderSetter3 {
    public static void setBinding(AccountRestoreSuccessFragment instance, CredentialValidator binding) {
        instance.binding  = binding;
    }

    public static void setViewModel(AccountRestoreSuccessFragment instance, Router viewModel) {
        instance.viewModel  = viewModel;
    }

    public static void setViewModelFactory(AccountRestoreSuccessFragment instance, Provider<ResetPasswordViewModel> viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
