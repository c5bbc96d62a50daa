package account.passwordupdate;

import account.CredentialValidator;
import app.booking.di.ResetPasswordViewModel;
import gd.p_2;
import rh.a_2;

/**
 * Each setter stores one AccountRestoreSuccessFragment field unchecked and must run before that
 * field is read.
 */
public final class ProviderSetter3 {
    public static void setBinding(AccountRestoreSuccessFragment instance, CredentialValidator binding) {
        instance.binding  = binding;
    }

    public static void setViewModel(AccountRestoreSuccessFragment instance, p_2 viewModel) {
        instance.viewModel  = viewModel;
    }

    public static void setViewModelFactory(AccountRestoreSuccessFragment instance, a_2<ResetPasswordViewModel> viewModelFactory) {
        instance.viewModelFactory  = viewModelFactory;
    }
}
