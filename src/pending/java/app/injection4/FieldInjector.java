package app.injection4;

import app.profile3.PersonalDataViewModel;

import ze.a_2;

public final class FieldInjector {
    /**
     * Writes PersonalDataFragment.presenterProvider directly, so that field must not be private.
     */
    public static void injectProvider(PersonalDataFragment instance, a_2<PersonalDataViewModel> provider) {
        // Only the provider is stored; no PersonalDataViewModel is created here.
        instance.presenterProvider = provider;
    }
}
