package app.injection4;

import app.profile3.PersonalDataViewModel;

import dagger.Lazy;

public final class FieldInjector {
    /**
     * Writes PersonalDataFragment.personalDataViewModelProvider directly, so that field must not be private.
     */
    public static void injectProvider(PersonalDataFragment instance, Lazy<PersonalDataViewModel> provider) {
        // Only the provider is stored; no PersonalDataViewModel is created here.
        instance.personalDataViewModelProvider = provider;
    }
}
